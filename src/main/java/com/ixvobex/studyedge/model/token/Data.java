/*
 * Holds the value of a JSON userAvailableTokens key. Gson fills the field through its
 * SerializedName binding, and callers read it with the getter.
 */
package com.ixvobex.studyedge.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The field is a boxed Integer, so a missing key leaves it null rather than zero.
     */
    @SerializedName("userAvailableTokens")
    @Expose
    private Integer userAvailableTokens;

    public Integer getUserAvailableTokens() {
        return userAvailableTokens;
    }

    public void setUserAvailableTokens(Integer userAvailableTokens) {
        this.userAvailableTokens = userAvailableTokens;
    }

}
