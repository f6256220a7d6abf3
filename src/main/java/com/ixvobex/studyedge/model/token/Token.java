/*
 * Gson model of a token reply; its whole payload sits under the "data" key.
 */
package com.ixvobex.studyedge.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
