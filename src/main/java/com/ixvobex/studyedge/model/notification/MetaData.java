/*
 * Parcelable holder of the seven id strings a push message carries, so they can be written into a
 * Parcel and rebuilt later. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order; a new field has to be
 * added at the same position in both.
 */
package com.ixvobex.studyedge.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ids carried by a push message, kept as the strings they arrive as.
 */
public class MetaData implements Parcelable {

    private String schoolId;
    private String subjectId;
    private String postId;
    private String scheduleId;
    private String videoId;
    private String documentId;
    private String announcementId;

    /**
     * Leaves every id null until its setter runs; null strings survive the parcel round trip
     * because writeString and readString carry null.
     */
    public MetaData() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected MetaData(Parcel in) {
        schoolId = in.readString();
        subjectId = in.readString();
        postId = in.readString();
        scheduleId = in.readString();
        videoId = in.readString();
        documentId = in.readString();
        announcementId = in.readString();
    }

    /**
     * The platform looks up this static field by name to rebuild a MetaData from a parcel.
     */
    public static final Creator<MetaData> CREATOR = new Creator<MetaData>() {
        @Override
        public MetaData createFromParcel(Parcel in) {
            return new MetaData(in);
        }

        @Override
        public MetaData[] newArray(int size) {
            // Slots start null; the platform fills them.
            return new MetaData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schoolId);
        dest.writeString(subjectId);
        dest.writeString(postId);
        dest.writeString(scheduleId);
        dest.writeString(videoId);
        dest.writeString(documentId);
        dest.writeString(announcementId);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }
}
