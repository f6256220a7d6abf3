package com.ixvobex.studyedge.model.login;

/**
 * Present in a login reply when the account must still be registered.
 */
public class Register {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
