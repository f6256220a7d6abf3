/*
 * Holds one node of a content tree read from JSON by Gson, where a node may be a folder, video,
 * document, link, announcement or test-yourself entry, told apart by resourceTypeId. The icon and
 * label getters derive their result from resourceTypeId on every call, so the cached iconId and
 * resourcesName fields only keep the most recently computed value. Nested nodes sit in children
 * and tutors in videoTutors, and both travel with the node when it is passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order.
 */
package com.ixvobex.studyedge.model.videos;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Folder implements Parcelable {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("state_id")
    @Expose
    public int stateId;
    @SerializedName("subject_id")
    @Expose
    public int subjectId;
    @SerializedName("school_id")
    @Expose
    public int schoolId;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives (a String, a Double or a map).
     * This field is not written to the Parcel, so a copy rebuilt from a Parcel has it null.
     */
    @SerializedName("alias_id")
    @Expose
    public Object aliasId;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("resource_type_id")
    @Expose
    public int resourceTypeId;
    @SerializedName("standards_covered_text")
    @Expose
    public String standardsCoveredText;
    @SerializedName("desmos_link")
    @Expose
    public String desmosLink;
    /**
     * Filled from the JSON key testyourself_section_folder_id. Being an Integer, it stays null
     * when the key is absent or null, and the Parcel code marks that case with a presence byte.
     */
    @SerializedName("testyourself_section_folder_id")
    @Expose
    public Integer sectionId;
    @SerializedName("is_video_section_only")
    @Expose
    public int isVideoSectionOnly;
    @SerializedName("announcement_text")
    @Expose
    public String announcementText;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("sort_id")
    @Expose
    public int sortId;
    @SerializedName("parent_folder_id")
    @Expose
    public int parentFolderId;
    /**
     * Object-typed like aliasId and likewise not parcelled.
     */
    @SerializedName("video_length")
    @Expose
    public Object videoLength;
    /**
     * Nullable Long, parcelled as a presence byte followed by the long.
     */
    @SerializedName("access_permissions")
    @Expose
    public Long accessPermissions;
    @SerializedName("enabled")
    @Expose
    public int enabled;
    @SerializedName("is_active")
    @Expose
    public int isActive;
    @SerializedName("tree_last_modified")
    @Expose
    public String treeLastModified;
    /**
     * Object-typed and not parcelled, so it is lost when the node crosses a Parcel.
     */
    @SerializedName("alias_from_title")
    @Expose
    public Object aliasFromTitle;
    @SerializedName("weblink_skip_modal")
    @Expose
    public int weblinkSkipModal;
    /**
     * Stays null when the JSON has no children key. Callers must null-check before iterating.
     */
    @SerializedName("children")
    @Expose
    public List<Child> children = null;
    @SerializedName("video_tutors")
    @Expose
    public ArrayList<VideoTutor> videoTutors = null;
    @SerializedName("hierarchy_level")
    private Integer hierarchyLvl;
    /**
     * Has no annotations, so Gson can only fill it from a JSON key spelled videoSource. Otherwise
     * it is set only through setVideoSource or a Parcel.
     */
    public String videoSource;

    /**
     * Cache of the last getIconId result. Any value put here is overwritten on the next getIconId
     * call.
     */
    public int iconId;
    private String resourcesName;

    /**
     * The stored value lasts only until getIconId runs, because that getter recomputes iconId from
     * resourceTypeId.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Maps resourceTypeId to a drawable and stores it in iconId before returning it. For example,
     * 3 yields ic_pdf and 1 yields ic_folder. Any unlisted type, such as 7 or 0, falls to the
     * default and gets ic_video.
     */
    public int getIconId() {
        switch (resourceTypeId) {
            case 4:
                iconId = R.drawable.ic_video;
                break;
            case 6:
                iconId = R.drawable.ic_announcement;
                break;
            case 3:
                iconId = R.drawable.ic_pdf;
                break;
            case 1:
                iconId = R.drawable.ic_folder;
                break;
            case 8:
                iconId = R.drawable.ic_link;
                break;
            case 5:
                iconId = R.drawable.ic_test_yourself;
                break;
            default:
                iconId = R.drawable.ic_video;
                break;
        }

        return iconId;
    }

    /**
     * Resolves the label through context.getString, so the Context must be non-null. It follows
     * the same type mapping as getIconId: type 8 gives resources_name_link, and any unlisted type
     * gives the video label.
     */
    public String getResourcesName(Context context) {
        switch (resourceTypeId) {
            case 4:
                resourcesName = context.getString(R.string.resources_name_video);
                break;
            case 6:
                resourcesName = context.getString(R.string.resources_name_announcement);
                break;
            case 3:
                resourcesName = context.getString(R.string.resources_name_pdf);
                break;
            case 1:
                resourcesName = context.getString(R.string.resources_name_folder);
                break;
            case 8:
                resourcesName= context.getString(R.string.resources_name_link);
                break;
            case 5:
                resourcesName = context.getString(R.string.resources_name_test_yourself);
                break;
            default:
                resourcesName = context.getString(R.string.resources_name_video);
                break;
        }

        return resourcesName;
    }

    /**
     * The assigned name is replaced on the next getResourcesName call, which recomputes it from
     * resourceTypeId.
     */
    public void setResourcesName(String resourcesName) {
        this.resourcesName = resourcesName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public Object getAliasId() {
        return aliasId;
    }

    public void setAliasId(Object aliasId) {
        this.aliasId = aliasId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public String getStandardsCoveredText() {
        return standardsCoveredText;
    }

    public void setStandardsCoveredText(String standardsCoveredText) {
        this.standardsCoveredText = standardsCoveredText;
    }

    public String getDesmosLink() {
        return desmosLink;
    }

    public void setDesmosLink(String desmosLink) {
        this.desmosLink = desmosLink;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public int getIsVideoSectionOnly() {
        return isVideoSectionOnly;
    }

    public void setIsVideoSectionOnly(int isVideoSectionOnly) {
        this.isVideoSectionOnly = isVideoSectionOnly;
    }

    public String getAnnouncementText() {
        return announcementText;
    }

    public void setAnnouncementText(String announcementText) {
        this.announcementText = announcementText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(int parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public Object getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(Object videoLength) {
        this.videoLength = videoLength;
    }

    public Long getAccessPermissions() {
        return accessPermissions;
    }

    public void setAccessPermissions(Long accessPermissions) {
        this.accessPermissions = accessPermissions;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getTreeLastModified() {
        return treeLastModified;
    }

    public void setTreeLastModified(String treeLastModified) {
        this.treeLastModified = treeLastModified;
    }

    public Object getAliasFromTitle() {
        return aliasFromTitle;
    }

    public void setAliasFromTitle(Object aliasFromTitle) {
        this.aliasFromTitle = aliasFromTitle;
    }

    public int getWeblinkSkipModal() {
        return weblinkSkipModal;
    }

    public void setWeblinkSkipModal(int weblinkSkipModal) {
        this.weblinkSkipModal = weblinkSkipModal;
    }

    /**
     * Returns the field itself, so changes made by the caller alter this node's children. The
     * result may be null.
     */
    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

    public ArrayList<VideoTutor> getVideoTutors() {
        return videoTutors;
    }

    public void setVideoTutors(ArrayList<VideoTutor> videoTutors) {
        this.videoTutors = videoTutors;
    }

    /**
     * Null when hierarchy_level was missing or was not deserialised.
     */
    public Integer getHierarchyLvl() {
        return hierarchyLvl;
    }

    public void setHierarchyLvl(Integer hierarchyLvl) {
        this.hierarchyLvl = hierarchyLvl;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    /**
     * Leaves out schoolId, hierarchyLvl, isRestricted, iconId and resourcesName.
     */
    @Override
    public String toString() {
        return "Folder{" +
                "id=" + id +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", aliasId=" + aliasId +
                ", displayName='" + displayName + '\'' +
                ", resourceTypeId=" + resourceTypeId +
                ", standardsCoveredText='" + standardsCoveredText + '\'' +
                ", desmosLink=" + desmosLink +
                ", sectionId=" + sectionId +
                ", isVideoSectionOnly=" + isVideoSectionOnly +
                ", announcementText=" + announcementText +
                ", url=" + url +
                ", sortId=" + sortId +
                ", parentFolderId=" + parentFolderId +
                ", videoLength=" + videoLength +
                ", accessPermissions=" + accessPermissions +
                ", enabled=" + enabled +
                ", isActive=" + isActive +
                ", treeLastModified='" + treeLastModified + '\'' +
                ", aliasFromTitle=" + aliasFromTitle +
                ", weblinkSkipModal=" + weblinkSkipModal +
                ", children=" + children +
                ", videoTutors=" + videoTutors +
                ", videoSource=" + videoSource +
                '}';
    }

    /**
     * Each of these checks tests the argument, not this node's resourceTypeId, so callers pass
     * getResourceTypeId() or another item's type. The codes match the cases in getIconId.
     */
    public boolean isAFolder(int resourceId) {
        return resourceId == 1;
    }

    public boolean isADocumentFile(int resourceId) {
        return resourceId == 3;
    }

    public boolean isAAnnouncementFile(int resourceId) {
        return resourceId == 6;
    }

    public boolean isAVideoFile(int resourceId) {
        return resourceId == 4;
    }

    public boolean isALink(int resourceId) {
        return resourceId == 8;
    }

    public boolean isATYLink(int resourceId) {
        return resourceId == 5;
    }

    @SerializedName("restricted")
    private Integer isRestricted;

    /**
     * Returns a nullable Integer, so unboxing it directly in a condition throws when restricted
     * was absent.
     */
    public Integer isRestricted() {
        return isRestricted;
    }

    public void setRestricted(Integer restricted) {
        isRestricted = restricted;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the node.
     */
    protected Folder(Parcel in) {
        id = in.readInt();
        stateId = in.readInt();
        subjectId = in.readInt();
        schoolId = in.readInt();
        displayName = in.readString();
        resourceTypeId = in.readInt();
        standardsCoveredText = in.readString();
        desmosLink = in.readString();
        // A 0 byte means the writer saw null and wrote no int. Otherwise the int follows the byte.
        if (in.readByte() == 0) {
            sectionId = null;
        } else {
            sectionId = in.readInt();
        }
        isVideoSectionOnly = in.readInt();
        announcementText = in.readString();
        url = in.readString();
        sortId = in.readInt();
        parentFolderId = in.readInt();
        if (in.readByte() == 0) {
            accessPermissions = null;
        } else {
            accessPermissions = in.readLong();
        }
        enabled = in.readInt();
        isActive = in.readInt();
        treeLastModified = in.readString();
        weblinkSkipModal = in.readInt();
        // Child.CREATOR and VideoTutor.CREATOR rebuild each element. A list written as null comes
        // back null.
        children = in.createTypedArrayList(Child.CREATOR);
        videoTutors = in.createTypedArrayList(VideoTutor.CREATOR);
        if (in.readByte() == 0) {
            isRestricted = null;
        } else {
            isRestricted = in.readInt();
        }
        if (in.readByte() == 0) {
            hierarchyLvl = null;
        } else {
            hierarchyLvl = in.readInt();
        }
        videoSource = in.readString();
        // Restored as they were written, although getIconId and getResourcesName recompute both
        // from resourceTypeId anyway.
        iconId = in.readInt();
        resourcesName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(stateId);
        dest.writeInt(subjectId);
        dest.writeInt(schoolId);
        dest.writeString(displayName);
        dest.writeInt(resourceTypeId);
        dest.writeString(standardsCoveredText);
        dest.writeString(desmosLink);
        // For sectionId = 12 this writes byte 1 then int 12. For null it writes only byte 0, which
        // the reader checks before reading an int.
        if (sectionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sectionId);
        }
        dest.writeInt(isVideoSectionOnly);
        dest.writeString(announcementText);
        dest.writeString(url);
        dest.writeInt(sortId);
        dest.writeInt(parentFolderId);
        if (accessPermissions == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accessPermissions);
        }
        dest.writeInt(enabled);
        dest.writeInt(isActive);
        dest.writeString(treeLastModified);
        dest.writeInt(weblinkSkipModal);
        // Uses the element types' own writeToParcel, which pairs with createTypedArrayList on the
        // reading side.
        dest.writeTypedList(children);
        dest.writeTypedList(videoTutors);
        if (isRestricted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRestricted);
        }
        if (hierarchyLvl == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hierarchyLvl);
        }
        dest.writeString(videoSource);
        dest.writeInt(iconId);
        dest.writeString(resourcesName);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Folder> CREATOR = new Parcelable.Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
