package com.ixvobex.studyedge.model.wall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the wall requests. errors is kept as Object because callers tell an array of errors
 * apart from any other shape. Serializable, as the wall saves it in its state.
 */
public class WallData implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errors")
    @Expose
    private Object errors;

    public Data getData() {
        return data;
    }

    public Object getErrors() {
        return errors;
    }

    public static class Data implements Serializable {

        @SerializedName("posts")
        @Expose
        private List<Post> posts;
        @SerializedName("user")
        @Expose
        private User user;
        @SerializedName("options")
        @Expose
        private Options options;

        public List<Post> getPosts() {
            return posts;
        }

        public User getUser() {
            return user;
        }

        public Options getOptions() {
            return options;
        }
    }
}
