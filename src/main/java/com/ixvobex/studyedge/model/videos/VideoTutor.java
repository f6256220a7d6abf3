/*
 * Holds one video tutor's profile as decoded from JSON by Gson, where each annotated field maps to
 * the snake_case key named beside it, and lets Android pass it between components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so a field
 * added to one must be added at the same position in the other. Two derived getters build a
 * display name and turn the integer depth into a fraction.
 */
package com.ixvobex.studyedge.model.videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoTutor implements Parcelable {

    @Expose
    @SerializedName("section_id")
    public int sectionId;
    @Expose
    @SerializedName("videotutor_id")
    public int videotutorId;
    /**
     * Kept as an integer; getInDepthConversion divides it by 100, so 75 becomes 0.75f.
     */
    @Expose
    @SerializedName("tutor_depth")
    public int tutorDepth;
    @Expose
    @SerializedName("user_image")
    public String userImage;
    @Expose
    @SerializedName("user_image_hover")
    public String userImageHover;
    @Expose
    @SerializedName("bio_pre")
    public String bioPre;

    @Expose
    @SerializedName("bio")
    public String bio;
    /**
     * An int flag rather than a boolean, parcelled with writeInt and read back unchanged.
     */
    @Expose
    @SerializedName("is_default")
    public int isDefault;
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;


    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getVideotutorId() {
        return videotutorId;
    }

    public void setVideotutorId(int videotutorId) {
        this.videotutorId = videotutorId;
    }

    public int getTutorDepth() {
        return tutorDepth;
    }

    public void setTutorDepth(int tutorDepth) {
        this.tutorDepth = tutorDepth;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserImageHover() {
        return userImageHover;
    }

    public void setUserImageHover(String userImageHover) {
        this.userImageHover = userImageHover;
    }

    public String getBioPre() {
        return bioPre;
    }

    public void setBioPre(String bioPre) {
        this.bioPre = bioPre;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Joins first and last name with one space; string concatenation renders a null part as the
     * text "null", so first "Ana" with a null last name gives "Ana null".
     */
    public String getDisplayName() {
        return getFirstName() + " " + getLastName();
    }

    /**
     * The cast to float happens before the division, so a depth of 75 yields 0.75f; integer
     * division would give 0 instead.
     */
    public float getInDepthConversion() {
        return (float)getTutorDepth() / 100;
    }

    @Override
    public String toString() {
        return "VideoTutor{" +
                "sectionId=" + sectionId +
                ", videotutorId=" + videotutorId +
                ", userImage='" + userImage + '\'' +
                ", userImageHover='" + userImageHover + '\'' +
                ", bioPre='" + bioPre + '\'' +
                ", bio='" + bio + '\'' +
                ", isDefault=" + isDefault +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                '}';
    }

    /**
     * This is the only constructor declared, so the class has no public no-argument constructor.
     * It reads ints and strings in the same sequence writeToParcel uses, with tutorDepth second,
     * and any mismatch would shift every later value into the wrong field.
     */
    protected VideoTutor(Parcel in) {
        sectionId = in.readInt();
        tutorDepth = in.readInt();
        videotutorId = in.readInt();
        userImage = in.readString();
        userImageHover = in.readString();
        bioPre = in.readString();
        bio = in.readString();
        isDefault = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; flags goes unused because no
     * field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionId);
        dest.writeInt(tutorDepth);
        dest.writeInt(videotutorId);
        dest.writeString(userImage);
        dest.writeString(userImageHover);
        dest.writeString(bioPre);
        dest.writeString(bio);
        dest.writeInt(isDefault);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild a VideoTutor, or an array of them, when reading one out of a
     * Parcel.
     */
    public static final Creator<VideoTutor> CREATOR = new Creator<VideoTutor>() {
        @Override
        public VideoTutor createFromParcel(Parcel in) {
            return new VideoTutor(in);
        }

        @Override
        public VideoTutor[] newArray(int size) {
            return new VideoTutor[size];
        }
    };
}
