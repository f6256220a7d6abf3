/*
 * Groups the signed-in user's profile, membership, subjects and notification options into one
 * Serializable object. The constructor and setters store references to what they are given, so
 * lists passed in are shared rather than copied, and later changes made by the caller show
 * through.
 */
package com.ixvobex.studyedge.model.studyedge.model;

import java.io.Serializable;
import java.util.List;

public class Session implements Serializable {

    private UserInfo userInfo;
    private MembershipInfo membershipInfo;
    private List<Subject> subjects;
    /**
     * Java serialization of a Session needs every element in these lists, including each Subject,
     * to be Serializable.
     */
    private List<NotificationOptions> notificationOptions;

    /**
     * Leaves all four fields null until the setters run.
     */
    public Session() {

    }

    public Session(final UserInfo userInfo, final MembershipInfo membershipInfo, final List<Subject> subjects,
                   final List<NotificationOptions> notificationOptions) {
        this.userInfo = userInfo;
        this.membershipInfo = membershipInfo;
        this.subjects = subjects;
        this.notificationOptions = notificationOptions;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MembershipInfo getMembershipInfo() {
        return membershipInfo;
    }

    public void setMembershipInfo(MembershipInfo membershipInfo) {
        this.membershipInfo = membershipInfo;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public List<NotificationOptions> getNotificationOptions() {
        return notificationOptions;
    }

    public void setNotificationOptions(List<NotificationOptions> notificationOptions) {
        this.notificationOptions = notificationOptions;
    }
}
