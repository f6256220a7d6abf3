/*
 * Holds one item of a resource tree as Gson parses it from JSON, with each stored field tied to a
 * snake_case key through @SerializedName. Each item records the id of its parent folder in
 * parentFolderId. Its resourceTypeId decides both the drawable returned by getIconId and the label
 * returned by getResourcesName. Integer flags from the payload are kept as ints, and isActive,
 * isDeadLink and isAutoUpload turn them into booleans. The class implements Serializable, so whole
 * instances can be written with Java serialization.
 */
package com.ixvobex.studyedge.model.studyedge.model.video;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.R;

import java.io.Serializable;

public class Child implements Serializable {
    @SerializedName("id")
    private long id;

    @SerializedName("subject_id")
    private long subjectId;

    @SerializedName("school_id")
    private long schoolId;

    @SerializedName("display_name")
    private String displayName;

    /**
     * Drives both getIconId and getResourcesName. Codes 1, 3, 4, 5, 6 and 8 each have their own
     * icon and label, and any other value, such as 0, 2 or 7, is shown as a video.
     */
    @SerializedName("resource_type_id")
    private int resourceTypeId;

    @SerializedName("announcement_text")
    private String announcementText;

    @SerializedName("url")
    private String url;

    @SerializedName("original_filename")
    private String originalFileName;

    @SerializedName("sort_id")
    private int sortId;

    @SerializedName("parent_folder_id")
    private long parentFolderId;

    @SerializedName("video_length")
    private String videoLength;

    @SerializedName("access_permissions")
    private long accessPermissions;

    @SerializedName("price")
    private double price;

    @SerializedName("enabled")
    private int enabled;

    /**
     * These flags are kept as the ints sent in the JSON. The boolean accessors below treat only
     * the exact value 1 as true, so 0, 2 or -1 all read as false.
     */
    @SerializedName("is_active")
    private int isActive;

    @SerializedName("is_deadlink")
    private int isDeadLink;

    @SerializedName("is_autoupload")
    private int isAutoUpload;

    @SerializedName("tree_last_modified")
    private String treeLastModified;

    private int iconId;
    private String resourcesName;


    /**
     * Gives Gson and other callers an empty instance whose fields are then filled by reflection or
     * by the setters.
     */
    public Child() {
    }

    /**
     * Takes the eighteen JSON-mapped fields in declaration order. It leaves iconId at 0 and
     * resourcesName at null until their getters derive them.
     */
    public Child(long id, long subjectId, long schoolId, String displayName, int resourceTypeId, String announcementText, String url, String originalFileName, int sortId, long parentFolderId, String videoLength, long accessPermissions, double price, int enabled, int isActive, int isDeadLink, int isAutoUpload, String treeLastModified) {
        this.id = id;
        this.subjectId = subjectId;
        this.schoolId = schoolId;
        this.displayName = displayName;
        this.resourceTypeId = resourceTypeId;
        this.announcementText = announcementText;
        this.url = url;
        this.originalFileName = originalFileName;
        this.sortId = sortId;
        this.parentFolderId = parentFolderId;
        this.videoLength = videoLength;
        this.accessPermissions = accessPermissions;
        this.price = price;
        this.enabled = enabled;
        this.isActive = isActive;
        this.isDeadLink = isDeadLink;
        this.isAutoUpload = isAutoUpload;
        this.treeLastModified = treeLastModified;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Each call writes the mapped drawable into iconId before returning it, which replaces any
     * value set through setIconId. For example, resourceTypeId 3 returns ic_pdf, and
     * resourceTypeId 7 falls through to the default and returns ic_video.
     */
    public int getIconId() {
        switch (this.resourceTypeId) {
            case 1:
                iconId = R.drawable.ic_folder;
                break;
            case 3:
                iconId = R.drawable.ic_pdf;
                break;
            case 4:
                iconId = R.drawable.ic_video;
                break;
            case 5:
                iconId = R.drawable.ic_test_yourself;
                break;
            case 6:
                iconId = R.drawable.ic_announcement;
                break;
            case 8:
                iconId = R.drawable.ic_link;
                break;
            default:
                iconId = R.drawable.ic_video;
                break;
        }

        return iconId;
    }

    /**
     * Follows the same code-to-type mapping as getIconId, but resolves a string resource through
     * the given Context, so the label follows the device locale. A null context throws
     * NullPointerException on the first getString call. Unknown codes get the video label.
     */
    public String getResourcesName(Context context) {
        switch (this.resourceTypeId) {
            case 1:
                resourcesName = context.getString(R.string.resources_name_folder);
                break;
            case 3:
                resourcesName = context.getString(R.string.resources_name_pdf);
                break;
            case 4:
                resourcesName = context.getString(R.string.resources_name_video);
                break;
            case 5:
                resourcesName = context.getString(R.string.resources_name_test_yourself);
                break;
            case 6:
                resourcesName = context.getString(R.string.resources_name_announcement);
                break;
            case 8:
                resourcesName = context.getString(R.string.resources_name_link);
                break;
            default:
                resourcesName = context.getString(R.string.resources_name_video);
                break;
        }

        return resourcesName;
    }

    public void setResourcesName(String resourcesName) {
        this.resourcesName = resourcesName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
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

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public long getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public long getAccessPermissions() {
        return accessPermissions;
    }

    public void setAccessPermissions(long accessPermissions) {
        this.accessPermissions = accessPermissions;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Unlike the three flags below, enabled is returned as the raw int and is not reduced to a
     * boolean.
     */
    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns true only for a stored 1, and both 0 and any other number give false; isDeadLink and
     * isAutoUpload apply the same rule.
     */
    public boolean isActive() {
        return isActive == 1;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public boolean isDeadLink() {
        return isDeadLink == 1;
    }

    public void setIsDeadLink(int isDeadLink) {
        this.isDeadLink = isDeadLink;
    }

    public boolean isAutoUpload() {
        return isAutoUpload == 1;
    }

    public void setIsAutoUpload(int isAutoUpload) {
        this.isAutoUpload = isAutoUpload;
    }

    public String getTreeLastModified() {
        return treeLastModified;
    }

    public void setTreeLastModified(String treeLastModified) {
        this.treeLastModified = treeLastModified;
    }
}
