/*
 * Holds the result of adding a comment as plain data: a list of NewComment entries plus an errors
 * value of any shape, with getters and setters and no logic. Each NewComment pairs a post id and
 * two first-post flags with a ChildPost. The fields carry no serialization annotations, so a
 * field-based mapper such as Gson matches JSON keys to the field names as spelled, for example
 * isFirstPostEver.
 */
package com.ixvobex.studyedge.model.wall;

import java.io.Serializable;
import java.util.List;

public class NewCommentResponse implements Serializable {

    /**
     * Starts null rather than empty, and the no-argument constructor leaves it so; callers must
     * null-check before iterating.
     */
    private List<NewComment> data = null;
    private Object errors;

    public NewCommentResponse() {

    }

    public NewCommentResponse(List<NewComment> data, Object errors) {
        this.data = data;
        this.errors = errors;
    }

    public List<NewComment> getData() {
        return data;
    }

    public void setData(List<NewComment> data) {
        this.data = data;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing NewCommentResponse:
     * outside this class it is built as response.new NewComment(...), and Java serialization
     * writes that enclosing response too.
     */
    public class NewComment implements Serializable {

        private int newPostID;
        private boolean isFirstPostEver;
        private boolean isFirstPostThisMonth;
        private ChildPost postData;

        public NewComment(int newPostID, boolean isFirstPostEver, boolean isFirstPostThisMonth, ChildPost postData) {
            this.newPostID = newPostID;
            this.isFirstPostEver = isFirstPostEver;
            this.isFirstPostThisMonth = isFirstPostThisMonth;
            this.postData = postData;
        }

        public ChildPost getPostData() {
            return postData;
        }

        public void setPostData(ChildPost postData) {
            this.postData = postData;
        }

        public boolean isFirstPostEver() {
            return isFirstPostEver;
        }

        public void setFirstPostEver(boolean firstPostEver) {
            isFirstPostEver = firstPostEver;
        }

        public boolean isFirstPostThisMonth() {
            return isFirstPostThisMonth;
        }

        public void setFirstPostThisMonth(boolean firstPostThisMonth) {
            isFirstPostThisMonth = firstPostThisMonth;
        }

        public int getNewPostID() {
            return newPostID;
        }

        public void setNewPostID(int newPostID) {
            this.newPostID = newPostID;
        }
    }

}
