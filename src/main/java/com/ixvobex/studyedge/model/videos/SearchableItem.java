/*
 * Flattens a content item for search results, keeping the id, name, type, section, link,
 * announcement and URL as plain private fields. It has no Gson annotations and is not Parcelable,
 * so it is filled through its setters. Its icon and label getters use the same resourceTypeId
 * mapping as Folder and overwrite their cached fields on every call.
 */
package com.ixvobex.studyedge.model.videos;

import android.content.Context;

import com.ixvobex.studyedge.R;

public class SearchableItem {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private String displayName;

    private int resourceTypeId;

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Nullable, so an item without a section keeps null instead of 0.
     */
    private Integer sectionId;

    public String getDesmosLink() {
        return desmosLink;
    }

    public void setDesmosLink(String desmosLink) {
        this.desmosLink = desmosLink;
    }

    private String desmosLink;
    private String announcementText;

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

    private String url;

    //used to store data in Model class
    private int iconId;
    /**
     * Holds the most recent getResourcesName result. Any value set through the setter is replaced
     * on the next call to the getter.
     */
    private String resourcesName;

    /**
     * Omits iconId and resourcesName because both derive from resourceTypeId.
     */
    @Override
    public String toString() {
        return "SearchableItem{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", resourceTypeId=" + resourceTypeId +
                ", sectionId=" + sectionId +
                ", desmosLink='" + desmosLink + '\'' +
                ", announcementText='" + announcementText + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Kept only until the next getIconId call, which recomputes the field.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Stores and returns the drawable for resourceTypeId. For example, 6 gives ic_announcement and
     * 5 gives ic_test_yourself. An unlisted type such as 2 gets ic_video through the default
     * branch.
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
     * Needs a non-null Context to load the string resource. The mapping matches getIconId, so type
     * 1 gives resources_name_folder and unknown types give the video label.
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
     * These checks test the passed code, not this item's own resourceTypeId. No folder check is
     * declared here, although type 1 still maps to the folder icon and label.
     */
    public boolean isAAnnouncementFile(int resourceId) {
        return resourceId == 6;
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
}
