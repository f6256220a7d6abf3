/*
 * Bundles several collections that Gson parses from one JSON reply: folders, textbooks, tutor
 * lists grouped under long keys, two subject lists, resume data and a Config. The folders and
 * config fields have no @SerializedName, so they are read from keys equal to their field names. No
 * field has a default, so any key missing from the reply leaves its getter returning null.
 */
package com.ixvobex.studyedge.model.studyedge.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.subject.Subject;
import com.ixvobex.studyedge.model.videos.Folder;
import com.ixvobex.studyedge.model.videos.ResumeVideoData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VideoResponse implements Serializable {
    private List<Folder> folders;

    @SerializedName("textbooks")
    private TextBooks textBooks;

    /**
     * Gson converts the JSON object's string keys to Long while parsing, so lookups must use Long
     * values, not strings.
     */
    @SerializedName("folderTutors")
    private HashMap<Long, List<FolderTutor>> folderTutors;

    /**
     * The two Subject lists come from different keys whose names do not match the fields: subjects
     * fills textBookSubjects, and studyedge_subjects fills videosSubjects.
     */
    @SerializedName("subjects")
    private List<Subject> textBookSubjects;

    @SerializedName("studyedge_subjects")
    private List<Subject> videosSubjects;

    @Expose
    @SerializedName("resume_video_data")
    public ResumeVideoData resumeVideoData;

    private Config config;

    public List<Folder> getFolders() {
        return folders;
    }

    public void setFolders(List<Folder> folders) {
        this.folders = folders;
    }

    public TextBooks getTextBooks() {
        return textBooks;
    }

    public void setTextBooks(TextBooks textBooks) {
        this.textBooks = textBooks;
    }

    public HashMap<Long, List<FolderTutor>> getFolderTutors() {
        return folderTutors;
    }

    public void setFolderTutors(HashMap<Long, List<FolderTutor>> folderTutors) {
        this.folderTutors = folderTutors;
    }

    public List<Subject> getTextBookSubjects() {
        return textBookSubjects;
    }

    public void setTextBookSubjects(List<Subject> textBookSubjects) {
        this.textBookSubjects = textBookSubjects;
    }

    public List<Subject> getVideosSubjects() {
        return videosSubjects;
    }

    public void setVideosSubjects(List<Subject> videosSubjects) {
        this.videosSubjects = videosSubjects;
    }

    public ResumeVideoData getResumeVideoData() {
        return resumeVideoData;
    }

    public void setResumeVideoData(ResumeVideoData resumeVideoData) {
        this.resumeVideoData = resumeVideoData;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
