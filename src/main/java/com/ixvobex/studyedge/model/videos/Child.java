/*
 * A single node of a nested resource tree, such as a folder, document, video, link, test item or
 * announcement, read from JSON by Gson and passed between Android components as a Parcelable.
 * Fields marked @Expose with @SerializedName come from the server, and folders nest further nodes
 * in children. Some fields have no annotations and hold local state, such as download status,
 * progress and the chosen tutor or video source. writeToParcel and the Parcel constructor must
 * handle fields in exactly the same order, because a parcel is read back by position and not by
 * name.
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

public class Child implements Parcelable {

    /**
     * Boxed so that a missing JSON id stays null, and the parcel can mark it with a flag byte;
     * getId unboxes it, so it must be non-null before getId is called.
     */
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("state_id")
    public int stateId;

    @Expose
    @SerializedName("subject_id")
    public int subjectId;

    @Expose
    @SerializedName("alias_id")
    public Integer aliasId;

    @Expose
    @SerializedName("display_name")
    public String displayName;

    @Expose
    @SerializedName("resource_type_id")
    public int resourceTypeId;

    @Expose
    @SerializedName("standards_covered_text")
    public String standardsCoveredText;

    @Expose
    @SerializedName("desmos_link")
    public String desmosLink;

    /**
     * Tried first by getTestId, ahead of cyuId and id.
     */
    @Expose
    @SerializedName("testyourself_section_folder_id")
    public Integer sectionId;

    @Expose
    @SerializedName("is_video_section_only")
    public int isVideoSectionOnly;

    @Expose
    @SerializedName("announcement_text")
    public String announcementText;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("original_filename")
    public String originalFilename;

    @Expose
    @SerializedName("sort_id")
    public int sortId;

    @Expose
    @SerializedName("parent_folder_id")
    public int parentFolderId;

    /**
     * Typed Object, so it holds whatever Gson builds for the JSON value; it is not written to the
     * parcel, so a node recreated from a Parcel has it null.
     */
    @Expose
    @SerializedName("video_length")
    public Object videoLength;

    /**
     * Parceled as a flag byte followed by writeLong, so null survives the round trip.
     */
    @Expose
    @SerializedName("access_permissions")
    public Long accessPermissions;

    @Expose
    @SerializedName("enabled")
    public int enabled;

    @Expose
    @SerializedName("is_active")
    public int isActive;

    @Expose
    @SerializedName("tree_last_modified")
    public String treeLastModified;

    /**
     * Like videoLength, it is left out of the parcel and comes back null after unparceling.
     */
    @Expose
    @SerializedName("alias_from_title")
    public Object aliasFromTitle;

    /**
     * Has no Gson annotations, so it is set locally after loading; it is still carried through the
     * parcel.
     */
    public int downloadStatus;

    @Expose
    @SerializedName("weblink_skip_modal")
    public int weblinkSkipModal;

    /**
     * Starts null, and stays null when the JSON has no children key, so callers must check for
     * null as well as empty.
     */
    @Expose
    @SerializedName("children")
    public List<Child> children = null;

    /**
     * Parceled with VideoTutor.CREATOR, so VideoTutor must itself be Parcelable with a matching
     * CREATOR.
     */
    @Expose
    @SerializedName("video_tutors")
    public ArrayList<VideoTutor> videoTutors = null;

    /**
     * This field and the private fields below are local state with no JSON mapping; they survive
     * only through the parcel.
     */
    public int progress;
    private int savedTutorId;
    private String videoSource;
    private String videoPath;
    /**
     * Overwritten by each getIconId call, so a value given to setIconId lasts only until the icon
     * is next requested, but it is parceled as stored.
     */
    private int iconId;
    private String resourcesName;

    @SerializedName("testyourself_section_id")
    private Integer cyuId;

    @SerializedName("additional_url")
    private String pdfUrl;

    @Expose
    @SerializedName("is_sat_test_yourself")
    private Integer isSatTestYourself;

    @SerializedName("hierarchy_level")
    private Integer hierarchyLvl;

    @SerializedName("restricted")
    private Integer isRestricted;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public Integer getCyuId() {
        return cyuId;
    }

    /**
     * Returns the first non-null value of sectionId, cyuId and id. For example, sectionId null,
     * cyuId 12 and id 40 give 12; if all three are null the result is null.
     */
    public Integer getTestId() {
        return sectionId != null? sectionId : cyuId != null ? cyuId : id;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public ArrayList<VideoTutor> getVideoTutors() {
        return videoTutors;
    }

    public void setVideoTutors(ArrayList<VideoTutor> videoTutors) {
        this.videoTutors = videoTutors;
    }

    /**
     * Auto-unboxes id, so a node with a null id throws NullPointerException here.
     */
    public int getId() {
        return id;
    }

    /**
     * Autoboxes the argument, so ids set through this method are never null.
     */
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

    public Integer getAliasId() {
        return aliasId;
    }

    public void setAliasId(Integer aliasId) {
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

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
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

    public Integer getIsSatTestYourself() {
        return isSatTestYourself;
    }

    public void setIsSatTestYourself(Integer isSatTestYourself) {
        this.isSatTestYourself = isSatTestYourself;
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

    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

    /**
     * This check and the five after it test the argument, not this node's resourceTypeId, so
     * callers pass the type code they want checked; the codes are 1 folder, 3 document, 4 video, 8
     * link, 5 test link and 6 announcement.
     */
    public boolean isAFolder(int resourceId) {
        return resourceId == 1;
    }

    public boolean isADocumentFile(int resourceId) {
        return resourceId == 3;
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

    public boolean isAAnnouncementFile(int resourceId) {
        return resourceId == 6;
    }

    /**
     * Maps resourceTypeId to a drawable on every call and caches it in iconId. Codes not listed in
     * the switch, such as 2 or 7, fall to the video icon, so unknown types still get an icon.
     */
    public int getIconId() {
        switch (resourceTypeId) {
            case 1: iconId = R.drawable.ic_folder;
                break;
            case 3: iconId = R.drawable.ic_pdf;
                break;
            case 4: iconId = R.drawable.ic_video;
                break;
            case 5: iconId = R.drawable.ic_test_yourself;
                break;
            case 8: iconId = R.drawable.ic_link;
                break;
            case 6: iconId = R.drawable.ic_announcement;
                break;
            default: iconId = R.drawable.ic_video;
                break;
        }

        return iconId;
    }

    /**
     * Uses the same code mapping as getIconId but resolves a localized label through the Context,
     * so it cannot run without one; unknown codes get the video label, and the result is cached in
     * resourcesName.
     */
    public String getResourcesName(Context context) {
        switch (resourceTypeId) {
            case 1: resourcesName = context.getString(R.string.resources_name_folder);
                break;
            case 3: resourcesName = context.getString(R.string.resources_name_pdf);
                break;
            case 4: resourcesName = context.getString(R.string.resources_name_video);
                break;
            case 5: resourcesName = context.getString(R.string.resources_name_test_yourself);
                break;
            case 8: resourcesName = context.getString(R.string.resources_name_link);
                break;
            case 6: resourcesName = context.getString(R.string.resources_name_announcement);
                break;
            default: resourcesName = context.getString(R.string.resources_name_video);
                break;
        }

        return resourcesName;
    }

    /**
     * A value set here is replaced the next time getResourcesName runs, though the stored value is
     * what the parcel carries.
     */
    public void setResourcesName(String resourcesName) {
        this.resourcesName = resourcesName;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSavedTutorId(int savedTutorId) {
        this.savedTutorId = savedTutorId;
    }

    public int getSavedTutorId() {
        return savedTutorId;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public Integer getHierarchyLvl() {
        return hierarchyLvl;
    }

    public void setHierarchyLvl(Integer hierarchyLvl) {
        this.hierarchyLvl = hierarchyLvl;
    }

    @Override
    public String toString() {
        // Includes children and videoTutors, so printing a folder prints every nested node
        // recursively; originalFilename, pdfUrl, cyuId, hierarchyLvl, isRestricted, iconId and
        // resourcesName are not included.
        return "Child{" +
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
                ", url='" + url + '\'' +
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
                ", progress=" + progress +
                ", savedTutorId=" + savedTutorId +
                ", videoSource=" + videoSource +
                ", videoPath=" + videoPath +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the rebuilt
     * object.
     */
    protected Child(Parcel in) {
        // Each nullable boxed field is preceded by a flag byte: 0 means null with no value after
        // it, and any other value means an int (or a long for accessPermissions) follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        stateId = in.readInt();
        subjectId = in.readInt();
        if (in.readByte() == 0) {
            aliasId = null;
        } else {
            aliasId = in.readInt();
        }
        displayName = in.readString();
        resourceTypeId = in.readInt();
        standardsCoveredText = in.readString();
        desmosLink = in.readString();
        if (in.readByte() == 0) {
            sectionId = null;
        } else {
            sectionId = in.readInt();
        }
        isVideoSectionOnly = in.readInt();
        announcementText = in.readString();
        url = in.readString();
        originalFilename = in.readString();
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
        if (in.readByte() == 0) {
            isSatTestYourself = null;
        } else {
            isSatTestYourself = in.readInt();
        }
        weblinkSkipModal = in.readInt();
        // Rebuilds the nested list through Child.CREATOR, so whole subtrees are restored
        // recursively; a list written as null reads back as null.
        children = in.createTypedArrayList(Child.CREATOR);
        videoTutors = in.createTypedArrayList(VideoTutor.CREATOR);
        // isRestricted, pdfUrl, cyuId and hierarchyLvl come after the two lists here because
        // writeToParcel writes them in that same place.
        if (in.readByte() == 0) {
            isRestricted = null;
        } else {
            isRestricted = in.readInt();
        }
        pdfUrl = in.readString();
        if (in.readByte() == 0) {
            cyuId = null;
        } else {
            cyuId = in.readInt();
        }
        if (in.readByte() == 0) {
            hierarchyLvl = null;
        } else {
            hierarchyLvl = in.readInt();
        }
        // The local state is read last, matching the tail of writeToParcel; iconId and
        // resourcesName come back as last stored, not recomputed.
        downloadStatus = in.readInt();
        progress = in.readInt();
        savedTutorId = in.readInt();
        videoSource = in.readString();
        videoPath = in.readString();
        iconId = in.readInt();
        resourcesName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a 0 byte for a null boxed field and a 1 byte followed by the value otherwise,
        // which is the pattern the constructor's flag checks rely on.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeInt(stateId);
        dest.writeInt(subjectId);
        if (aliasId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(aliasId);
        }
        dest.writeString(displayName);
        dest.writeInt(resourceTypeId);
        dest.writeString(standardsCoveredText);
        dest.writeString(desmosLink);
        if (sectionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sectionId);
        }
        dest.writeInt(isVideoSectionOnly);
        dest.writeString(announcementText);
        dest.writeString(url);
        dest.writeString(originalFilename);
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
        if (isSatTestYourself == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSatTestYourself);
        }
        dest.writeInt(weblinkSkipModal);
        // Writes each nested Child through its own writeToParcel, so the cost grows with the size
        // of the whole subtree.
        dest.writeTypedList(children);
        dest.writeTypedList(videoTutors);
        if (isRestricted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRestricted);
        }
        dest.writeString(pdfUrl);
        if(cyuId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cyuId);
        }
        if (hierarchyLvl == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hierarchyLvl);
        }
        dest.writeInt(downloadStatus);
        dest.writeInt(progress);
        dest.writeInt(savedTutorId);
        dest.writeString(videoSource);
        dest.writeString(videoPath);
        // Writes whatever getIconId or setIconId last stored; a node whose icon was never
        // requested parcels its current field value.
        dest.writeInt(iconId);
        dest.writeString(resourcesName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this field when it recreates Child instances, including the nested children read
     * through createTypedArrayList.
     */
    public static final Creator<Child> CREATOR = new Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel in) {
            return new Child(in);
        }

        @Override
        public Child[] newArray(int size) {
            return new Child[size];
        }
    };

    /**
     * Returns the boxed value as stored, which may be null when the JSON had no restricted key or
     * Gson skipped the field.
     */
    public Integer isRestricted() {
        return isRestricted;
    }

    public void setRestricted(Integer restricted) {
        isRestricted = restricted;
    }
}
