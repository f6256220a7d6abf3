/*
 * Carries one string, read by Gson from the JSON key "SRC", with a getter, a setter and a toString
 * that prints it in quotes.
 */
package com.ixvobex.studyedge.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {
  
  @SerializedName("SRC")
  @Expose
  public String sRC;
  
  public String getsRC() {
    return sRC;
  }
  
  public void setsRC(String sRC) {
    this.sRC = sRC;
  }
  
  @Override
  public String toString() {
    return "Video{" + "sRC='" + sRC + '\'' + '}';
  }
}
