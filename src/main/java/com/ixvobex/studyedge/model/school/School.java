/*
 * Describes one school as parsed from compact JSON keys, including several login-mode flags. Most
 * flags stay raw ints, while the value from key "r" is read and written as a boolean.
 * getFullDisplayName joins the name, city and state into one label. The class is Serializable, so
 * instances can go through Java serialization.
 */
package com.ixvobex.studyedge.model.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class School implements Serializable {
  
  /**
   * This field has no annotation, so it is mapped by its own name, "lt".
   */
  private String lt;
  /**
   * Stored as the raw int from key "r". Only 1 counts as true in openCustomLogin(), so 0 or 2 both
   * read as false.
   */
  @SerializedName("r")
  private int    openCustomLogin;
  
  public boolean openCustomLogin() {
    return openCustomLogin == 1;
  }
  
  public void setOpenCustomLogin(boolean openCustomLogin) {
    // Writes back 1 or 0, so reading the value again returns the same boolean.
    this.openCustomLogin = openCustomLogin ? 1: 0;
  }
  
  public String getLt() {
    return lt;
  }
  
  public void setLt(String lt) {
    this.lt = lt;
  }
  
  @SerializedName("i")
  @Expose
  public int     i;
  @SerializedName("s")
  @Expose
  public String  state;
  @SerializedName("id")
  @Expose
  public int     id;
  @SerializedName("n")
  @Expose
  public String  displayName;
  @SerializedName("c")
  @Expose
  public String  city;
  @SerializedName("did")
  @Expose
  public String  cleverId;
  /**
   * This flag and the three below stay raw ints with no boolean conversion, so callers compare the
   * numbers themselves.
   */
  @SerializedName("o")
  @Expose
  public int     usesCleverLogin;
  @SerializedName("m")
  @Expose
  public int     usesGuestLogin;
  @SerializedName("ht")
  @Expose
  public int     teacherLoginDisabled;
  @SerializedName("hs")
  @Expose
  public int     studentLoginDisabled;
  
  /**
   * Has no JSON mapping annotation and is absent from toString.
   */
  private boolean us;
  
  public int getI() {
    return i;
  }
  
  public void setI(int i) {
    this.i = i;
  }
  
  public String getState() {
    return state;
  }
  
  public void setState(String state) {
    this.state = state;
  }
  
  public int getId() {
    return id;
  }
  
  public void setId(int id) {
    this.id = id;
  }
  
  public String getDisplayName() {
    return displayName;
  }
  
  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }
  
  public String getCity() {
    return city;
  }
  
  public void setCity(String city) {
    this.city = city;
  }
  
  public String getCleverId() {
    return cleverId;
  }
  
  public void setCleverId(String cleverId) {
    this.cleverId = cleverId;
  }
  
  public int getUsesCleverLogin() {
    return usesCleverLogin;
  }
  
  public void setUsesCleverLogin(int usesCleverLogin) {
    this.usesCleverLogin = usesCleverLogin;
  }
  
  public int getUsesGuestLogin() {
    return usesGuestLogin;
  }
  
  public void setUsesGuestLogin(int usesGuestLogin) {
    this.usesGuestLogin = usesGuestLogin;
  }
  
  public int getTeacherLoginDisabled() {
    return teacherLoginDisabled;
  }
  
  public void setTeacherLoginDisabled(int teacherLoginDisabled) {
    this.teacherLoginDisabled = teacherLoginDisabled;
  }
  
  public int getStudentLoginDisabled() {
    return studentLoginDisabled;
  }
  
  public void setStudentLoginDisabled(int studentLoginDisabled) {
    this.studentLoginDisabled = studentLoginDisabled;
  }
  
  public boolean isUs() {
    return us;
  }
  
  public void setUs(boolean us) {
    this.us = us;
  }
  
  /**
   * Builds "name - city, state", dropping whichever of city and state is null. For example,
   * "Lincoln High", "Austin" and "TX" give "Lincoln High - Austin, TX", while a null city gives
   * "Lincoln High - TX". A null displayName makes the StringBuilder constructor throw
   * NullPointerException.
   */
  public String getFullDisplayName() {
    StringBuilder val = new StringBuilder(this.displayName);
    if (this.city != null && this.state != null) {
      val.append(" - ");
      val.append(this.city);
      val.append(", ");
      val.append(this.state);
    } else if (this.city == null && this.state != null) {
      val.append(" - ");
      val.append(this.state);
    } else if (this.city != null) {
      val.append(" - ");
      val.append(this.city);
    }
    return val.toString();
  }
  
  @Override
  public String toString() {
    // Labels state as "s" and leaves out lt, openCustomLogin, teacherLoginDisabled and us.
    return "School{" + "i=" + i + ", s='" + state + '\'' + ", id=" + id + ", displayName='" + displayName + '\'' +
        ", city='" + city +
        '\'' +
        ", cleverId='" + cleverId + '\'' + ", usesCleverLogin=" + usesCleverLogin + ", usesGuestLogin=" +
        usesGuestLogin +
        ", studentLoginDisabled=" + studentLoginDisabled + '}';
  }
}
