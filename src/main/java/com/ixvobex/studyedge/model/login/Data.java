/*
 * Holds the combined payload of a login response: registration details, schools, subjects, user,
 * membership, config, guest flag and notification options. Every field except slt is public, so
 * callers can reach each one directly or through its getter and setter. No method does more than
 * read or write one field, and no order of calls is needed.
 */
package com.ixvobex.studyedge.model.login;

import com.ixvobex.studyedge.model.school.School;
import com.ixvobex.studyedge.model.session.Config;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.model.subject.Subject;

import java.util.List;

public class Data {
  public Register           register;
  /**
   * The three list fields start as null, and no setter replaces null with an empty list, so
   * callers must null-check before iterating.
   */
  public List<School>       schools       = null;
  /**
   * This nested list and the flat list below are set on their own, and nothing here keeps them
   * consistent with each other.
   */
  public List<List<Subject>> subjectsArray = null;
  public List<Subject>      subjects      = null;
  public UserInfo           userInfo;
  public MembershipInfo     membershipInfo;
  public Config             config;
  /**
   * A primitive, so it reads false until set.
   */
  public boolean            isGuest;
  public List<NotificationOptions> notificationOptions;
  
  /**
   * Unlike the other fields, this one is private and is reached only through getSlt and setSlt.
   */
  private String slt;
  
  public Register getRegister() {
    return register;
  }
  
  public void setRegister(Register register) {
    this.register = register;
  }
  
  public List<School> getSchools() {
    return schools;
  }
  
  public void setSchools(List<School> schools) {
    this.schools = schools;
  }
  
  public List<List<Subject>> getSubjectsArray() {
    return subjectsArray;
  }
  
  public void setSubjectsArray(List<List<Subject>> subjectsArray) {
    this.subjectsArray = subjectsArray;
  }
  
  public List<Subject> getSubjects() {
    return subjects;
  }
  
  public void setSubjects(List<Subject> subjects) {
    this.subjects = subjects;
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
  
  public Config getConfig() {
    return config;
  }
  
  public void setConfig(Config config) {
    this.config = config;
  }
  
  public boolean isGuest() {
    return isGuest;
  }
  
  /**
   * The setter drops the "is" prefix so that it pairs with isGuest() under the JavaBeans boolean
   * naming rule.
   */
  public void setGuest(boolean guest) {
    isGuest = guest;
  }
  
  public List<NotificationOptions> getNotificationOptions() {
    return notificationOptions;
  }
  
  public void setNotificationOptions(List<NotificationOptions> notificationOptions) {
    this.notificationOptions = notificationOptions;
  }
  
  public String getSlt() {
    return slt;
  }
  
  public void setSlt(String slt) {
    this.slt = slt;
  }
}
