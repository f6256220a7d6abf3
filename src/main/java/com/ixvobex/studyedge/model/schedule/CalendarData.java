/*
 * Groups the events of a schedule payload into five lists, each filled by Gson from a short JSON
 * key: CRS, QRS, ERS, CAR or SH. The getters keep the underscored field names while the setters
 * use camel case, so a getter and its setter do not share one JavaBeans property name.
 */
package com.ixvobex.studyedge.model.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarData {
  
  /**
   * Each list stays null when its key is missing from the JSON, so check for null before
   * iterating.
   */
  @SerializedName("CRS")
  public List<Event> chapter_review_sessions;
  @SerializedName("QRS")
  public List<Event> quiz_review_sessions;
  @SerializedName("ERS")
  public List<Event> exam_reviews_sessions;
  @SerializedName("CAR")
  public List<Event> computer_assignment_reviews;
  /**
   * Unlike the four review lists above, this list is keyed "SH".
   */
  @SerializedName("SH")
  public List<Event> study_hours;
  
  public List<Event> getChapter_review_sessions() {
    return chapter_review_sessions;
  }
  
  public void setChapterReviewSessions(List<Event> chapter_review_sessions) {
    this.chapter_review_sessions = chapter_review_sessions;
  }
  
  public List<Event> getQuiz_review_sessions() {
    return quiz_review_sessions;
  }
  
  public void setQuizReviewSessions(List<Event> quiz_review_sessions) {
    this.quiz_review_sessions = quiz_review_sessions;
  }
  
  public List<Event> getExam_reviews_sessions() {
    return exam_reviews_sessions;
  }
  
  public void setExamReviewsSessions(List<Event> exam_reviews_sessions) {
    this.exam_reviews_sessions = exam_reviews_sessions;
  }
  
  public List<Event> getComputer_assignment_reviews() {
    return computer_assignment_reviews;
  }
  
  public void setComputerAssignmentReviews(List<Event> computer_assignment_reviews) {
    this.computer_assignment_reviews = computer_assignment_reviews;
  }
  
  public List<Event> getStudy_hours() {
    return study_hours;
  }
  
  public void setStudyHours(List<Event> study_hours) {
    this.study_hours = study_hours;
  }
}
