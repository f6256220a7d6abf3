/*
 * Holds a List of VideosSubject exactly as given; the list is not copied, so changes made to it
 * elsewhere stay visible through getSubjects.
 */
package com.ixvobex.studyedge.listener;

import com.ixvobex.studyedge.model.videos.VideosSubject;

import java.util.List;

@SuppressWarnings("ALL")
public class PostSubjects {
    private final List<VideosSubject> subjects;

    public PostSubjects(final List<VideosSubject> subjects) {
        this.subjects = subjects;
    }

    public List<VideosSubject> getSubjects() {
        return subjects;
    }
}
