/*
 * Describes one subject entry in the video section, decoded by Gson from the annotated keys. It
 * adds two fields, an active flag and a url, that are set in code and carried when the object is
 * parcelled. Instances come from Gson, from the seven-argument constructor, which leaves url null,
 * or from a Parcel, whose constructor reads fields in the same order writeToParcel writes them.
 */
package com.ixvobex.studyedge.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideosSubject implements Parcelable {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("parent_id")
    public int parentId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("alias_name")
    public String aliasName;
    @Expose
    @SerializedName("subject_type")
    public String subjectType;
    @Expose
    @SerializedName("subject_bit")
    public int subjectBit;

    /**
     * Has no Gson annotation, so it is set through the constructor or setActive; it is parcelled
     * as a single byte.
     */
    public boolean active;
    @SerializedName("url")
    private String url;

    /**
     * Never returns null: a missing url becomes the empty string, so callers can use string
     * methods on the result directly.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public int getSubjectBit() {
        return subjectBit;
    }

    public void setSubjectBit(int subjectBit) {
        this.subjectBit = subjectBit;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Leaves url unset, so getUrl returns the empty string until setUrl is called.
     */
    public VideosSubject(int id, int parentId, String name, String aliasName, String subjectType, int subjectBit, boolean active) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.aliasName = aliasName;
        this.subjectType = subjectType;
        this.subjectBit = subjectBit;
        this.active = active;
    }

    /**
     * Lists only the JSON-mapped fields; active and url are not shown.
     */
    @Override
    public String toString() {
        return "VideosSubject{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", subjectBit=" + subjectBit +
                '}';
    }

    /**
     * Reads in the order writeToParcel writes: id, parentId, the three strings, subjectBit, the
     * active byte, then url. Changing one side alone corrupts every later field.
     */
    protected VideosSubject(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        name = in.readString();
        aliasName = in.readString();
        subjectType = in.readString();
        subjectBit = in.readInt();
        active = in.readByte() != 0;
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeString(name);
        dest.writeString(aliasName);
        dest.writeString(subjectType);
        dest.writeInt(subjectBit);
        dest.writeByte((byte)(active ? 1 : 0));
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideosSubject> CREATOR = new Creator<VideosSubject>() {
        @Override
        public VideosSubject createFromParcel(Parcel in) {
            return new VideosSubject(in);
        }

        @Override
        public VideosSubject[] newArray(int size) {
            return new VideosSubject[size];
        }
    };
}
