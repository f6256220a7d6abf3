/*
 * Plain record of one downloaded or downloading video: owner, ids, names, source, local path,
 * status, progress, position, duration, section, subject and tutor. Instances come from either the
 * full constructor or fromContentValues, which requires the owner and video ids. The class
 * implements Serializable, so a whole instance can go through Java serialization. The selected
 * flag is state that neither construction path sets, and getTutorThumbnail turns the tutor id into
 * a drawable resource id.
 */
package com.ixvobex.studyedge.model.videodownload;

import android.content.ContentValues;

import com.ixvobex.studyedge.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadData implements Serializable {

    /**
     * Returns null unless both video_owner_id and video_id are present. Every other key is
     * optional, and a missing one leaves its field at the Java default of 0 or null. Example:
     * values holding only video_owner_id=3 and video_id=17 give ownerId 3, id 17, name null and
     * videoStatus 0.
     */
    public static DownloadData fromContentValues(ContentValues values) {
        DownloadData videoData = new DownloadData();

        if (values.containsKey("video_owner_id")) {
            // getAsInteger returns an Integer; if the key is present but holds null, unboxing into
            // this int field throws NullPointerException. The same holds for every int field
            // below.
            videoData.ownerId = values.getAsInteger("video_owner_id");
        } else {
            // A missing owner id ends parsing before the video id is checked, and the partly built
            // object is discarded.
            return null;
        }

        if (values.containsKey("video_id")) {
            videoData.id = values.getAsInteger("video_id");
        } else {
            return null;
        }

        if (values.containsKey("video_display_name")) {
            videoData.name = values.getAsString("video_display_name");
        }

        if (values.containsKey("video_src")) {
            videoData.videoSource = values.getAsString("video_src");
        }

        if (values.containsKey("video_status")) {
            videoData.videoStatus = values.getAsInteger("video_status");
        }

        if (values.containsKey("video_progress")) {
            videoData.videoProgress = values.getAsInteger("video_progress");
        }

        if (values.containsKey("video_tutor_id")) {
            videoData.videoTutorId = values.getAsInteger("video_tutor_id");
        }

        if (values.containsKey("video_path")) {
            videoData.videoPath = values.getAsString("video_path");
        }

        if (values.containsKey("video_position")) {
            videoData.position = values.getAsInteger("video_position");
        }

        if (values.containsKey("tutor_display_name")) {
            videoData.tutorName = values.getAsString("tutor_display_name");
        }

        if (values.containsKey("video_duration")) {
            // Duration is read as a string, so its format is whatever the row stored.
            videoData.duration = values.getAsString("video_duration");
        }

        if (values.containsKey("section_id")) {
            videoData.sectionId = values.getAsInteger("section_id");
        }

        if (values.containsKey("video_section")) {
            videoData.sectionName = values.getAsString("video_section");
        }

        if (values.containsKey("subject_id")) {
            videoData.subjectId = values.getAsInteger("subject_id");
        }

        if (values.containsKey("subject_display_name")) {
            videoData.subjectDisplayName = values.getAsString("subject_display_name");
        }

        return videoData;
    }

    /**
     * SOURCE retention means the compiler discards the annotation. At run time the tutor id is a
     * plain int, and nothing limits videoTutorId to these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tutor {
        /**
         * Each value from 1 to 8 is used once, but the declaration order differs from the numeric
         * order.
         */
        int AMY = 1;
        int ASHLEY = 2;
        int RACHELLE = 4;
        int DARNELL = 3;
        int ZACH = 5;
        int JOSE = 6;
        int CHELSEA = 7;
        int KIANA = 8;
    }

    /**
     * Used by fromContentValues, which then fills fields key by key; until then every field is 0,
     * null or false.
     */
    public DownloadData() {
    }

    public DownloadData(int ownerId, int id, String name, String videoSource, int videoStatus, int videoProgress, String videoPath, @Tutor int videoTutorId, String tutorName, int position, String duration, int sectionId, String sectionName, int subjectId, String subjectDisplayName) {
        this.ownerId = ownerId;
        this.id = id;
        this.name = name;
        this.videoSource = videoSource;
        this.videoProgress = videoProgress;
        this.videoStatus = videoStatus;
        this.videoTutorId = videoTutorId;
        this.videoPath = videoPath;
        this.tutorName = tutorName;
        this.position = position;
        this.duration = duration;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.subjectId = subjectId;
        this.subjectDisplayName = subjectDisplayName;
    }

    /**
     * False on construction and never read from ContentValues; toString leaves it out.
     */
    private boolean selected;
    private int ownerId;
    private int id;
    private String name;
    private String videoSource;
    /**
     * Stored as given; no range is enforced here.
     */
    private int videoProgress;
    private int videoStatus;
    private int videoTutorId;
    private String videoPath;
    private String tutorName;
    private int position;
    private String duration;
    private int sectionId;
    private String sectionName;
    private int subjectId;
    private String subjectDisplayName;
    /**
     * Holds the last result of getTutorThumbnail, which recomputes it from videoTutorId on each
     * call and replaces anything stored by setTutorThumbnail.
     */
    private int tutorThumbnail;

    /**
     * Picks a drawable resource id from videoTutorId, stores it in tutorThumbnail and returns it.
     * Ids outside 1 to 8 fall to R.drawable.thumb_mn; for example, videoTutorId 0 (an unset field)
     * or 9 both return thumb_mn.
     */
    public int getTutorThumbnail() {
        switch (videoTutorId) {
            case Tutor.AMY:
                tutorThumbnail = R.drawable.thumb_amy;
                break;
            case Tutor.ASHLEY:
                tutorThumbnail = R.drawable.thumb_ashley;
                break;
            case Tutor.CHELSEA:
                tutorThumbnail = R.drawable.thumb_chelsea;
                break;
            case Tutor.JOSE:
                tutorThumbnail = R.drawable.thumb_jose;
                break;
            case Tutor.KIANA:
                tutorThumbnail = R.drawable.thumb_kiana;
                break;
            case Tutor.DARNELL:
                tutorThumbnail = R.drawable.thumb_darnell;
                break;
            case Tutor.RACHELLE:
                tutorThumbnail = R.drawable.thumb_rachelle;
                break;
            case Tutor.ZACH:
                tutorThumbnail = R.drawable.thumb_zach;
                break;
            default:
                tutorThumbnail = R.drawable.thumb_mn;
                break;
        }

        return tutorThumbnail;
    }

    /**
     * The stored value lasts only until the next getTutorThumbnail call overwrites it.
     */
    public void setTutorThumbnail(int tutorThumbnail) {
        this.tutorThumbnail = tutorThumbnail;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public int getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getVideoTutorId() {
        return videoTutorId;
    }

    public void setVideoTutorId(int videoTutorId) {
        this.videoTutorId = videoTutorId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectDisplayName() {
        return subjectDisplayName;
    }

    public void setSubjectDisplayName(String subjectDisplayName) {
        this.subjectDisplayName = subjectDisplayName;
    }

    /**
     * Prefixes the section name, so sectionName "Algebra" yields "in Algebra". A null sectionName
     * makes concat throw NullPointerException.
     */
    public String getSectionNameProperName() {
        return "in ".concat(this.sectionName);
    }

    /**
     * Lists every field except selected and tutorThumbnail; videoProgress appears in quotes even
     * though it is an int.
     */
    @Override
    public String toString() {
        return "DownloadData{" +
                "ownerId=" + ownerId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", videoSource='" + videoSource + '\'' +
                ", videoProgress='" + videoProgress + '\'' +
                ", videoStatus=" + videoStatus +
                ", videoTutorId=" + videoTutorId +
                ", videoPath='" + videoPath + '\'' +
                ", tutorName='" + tutorName + '\'' +
                ", position=" + position +
                ", duration='" + duration + '\'' +
                ", sectionId=" + sectionId +
                ", sectionName='" + sectionName + '\'' +
                ", subjectId=" + subjectId +
                ", subjectDisplayName='" + subjectDisplayName + '\'' +
                '}';
    }

}
