package com.ixvobex.studyedge.model;

/**
 * The "user" entry of an errors object: an id used as title and a message.
 */
public class UserError {

    private String id;
    private String msg;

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
