/*
 * Models a schedule response: calendar-subscription URL and link, professor identity, semester
 * number, and the categorised events nested under "data" as a CalendarData.
 */
package com.ixvobex.studyedge.model.schedule;

import com.google.gson.annotations.SerializedName;

public class Schedules {
  @SerializedName("webcal_url")
  public String            webcalUrl;
  @SerializedName("webcal_link")
  public String            webcalLink;
  /**
   * The professor id is kept as a String, while semesterId below is an int, following the JSON
   * types.
   */
  @SerializedName("professor_id")
  public String            professorId;
  @SerializedName("professor_name")
  public String            professorName;
  /**
   * A primitive, so a missing key leaves it at 0.
   */
  @SerializedName("semester_id")
  public int               semesterId;
  /**
   * The JSON object under "data" becomes a CalendarData, which splits the events into its five
   * lists.
   */
  @SerializedName("data")
  public CalendarData      calendarData;
  
  public String getWebcalUrl() {
    return webcalUrl;
  }
  
  public void setWebcalUrl(String webcalUrl) {
    this.webcalUrl = webcalUrl;
  }
  
  public String getWebcalLink() {
    return webcalLink;
  }
  
  public void setWebcalLink(String webcalLink) {
    this.webcalLink = webcalLink;
  }
  
  public String getProfessorId() {
    return professorId;
  }
  
  public void setProfessorId(String professorId) {
    this.professorId = professorId;
  }
  
  public String getProfessorName() {
    return professorName;
  }
  
  public void setProfessorName(String professorName) {
    this.professorName = professorName;
  }
  
  public int getSemesterId() {
    return semesterId;
  }
  
  public void setSemesterId(int semesterId) {
    this.semesterId = semesterId;
  }
  
  public CalendarData getCalendarData() {
    return calendarData;
  }
  
  public void setCalendarData(CalendarData calendarData) {
    this.calendarData = calendarData;
  }
}
