package com.ixvobex.studyedge.model.login;

import com.ixvobex.studyedge.model.UserError;

/**
 * Errors of a hand-parsed login reply. The parsers fill only one kind: user, accessDenied, or the
 * generic id and msg.
 */
public class Errors {

    private UserError user;
    private String accessDenied;
    private String id;
    private String msg;

    public UserError getUser() {
        return user;
    }

    public void setUser(UserError user) {
        this.user = user;
    }

    public String getAccessDenied() {
        return accessDenied;
    }

    public void setAccessDenied(String accessDenied) {
        this.accessDenied = accessDenied;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
