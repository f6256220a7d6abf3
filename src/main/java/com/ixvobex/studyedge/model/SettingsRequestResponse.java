package com.ixvobex.studyedge.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile picture upload. errors is kept as Object because callers tell an array of
 * errors apart from any other shape.
 */
public class SettingsRequestResponse {

    @SerializedName("data")
    private Data data;
    @SerializedName("errors")
    private Object errors;

    public Data getData() {
        return data;
    }

    public Object getErrors() {
        return errors;
    }

    public static class Data {

        @SerializedName("newProfilePic")
        private String newProfilePic;

        public String getNewProfilePic() {
            return newProfilePic;
        }
    }
}
