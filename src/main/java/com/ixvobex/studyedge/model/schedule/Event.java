/*
 * Mutable record of one review session, built through setters rather than by Gson. Up to four date
 * strings and three time strings are kept separately and merged into one display line by
 * getDateAndTime, which uses the private join helper to drop null and empty parts. id, subject,
 * recurring, the nest fields and eventDuration have setters but no getters in this class.
 */
package com.ixvobex.studyedge.model.schedule;

/**
 * One review session. The parser fills the fields from the JSON; the schedule screen adds the
 * header, professor and button flags, and the calendar action uses an event holding only the
 * ical url.
 */
public class Event {

    private int id;
    private String subject;
    private String title;
    private String location;
    private int recurring;
    private String nestLocation;
    private String nestStartTemp;
    private String nestEndTemp;
    private String eventDuration;
    private String date;
    private String date1;
    private String date2;
    private String date3;
    private String time;
    private String time1;
    private String time2;
    private String icalUrl;
    private String headerTitle;
    private String professorName;
    private boolean shouldShowAddButton;
    private boolean shouldShowHeaderTitle;

    /**
     * The non-empty dates joined by ", ", then the non-empty times joined by ", ", separated by a
     * space. For example "Mondays 5:00 PM".
     */
    public String getDateAndTime() {
        // Example: date "Mondays", date1 null, date2 "", date3 "Wednesdays" gives "Mondays,
        // Wednesdays".
        String dates = join(date, date1, date2, date3);
        String times = join(time, time1, time2);
        // When every date is null or empty the result is just the times, with no leading space;
        // when everything is empty the result is "", never null.
        if (dates.isEmpty()) return times;
        if (times.isEmpty()) return dates;
        return dates + " " + times;
    }

    /**
     * An empty array, or parts that are all null or empty, yield ""; the separator goes only
     * between kept parts, so skipped ones leave no stray commas.
     */
    private static String join(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            // Checking the builder length rather than the loop position keeps a skipped first part
            // from causing a leading ", ".
            if (joined.length() > 0) joined.append(", ");
            joined.append(part);
        }
        return joined.toString();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRecurring(int recurring) {
        this.recurring = recurring;
    }

    public void setNestLocation(String nestLocation) {
        this.nestLocation = nestLocation;
    }

    public void setNestStartTemp(String nestStartTemp) {
        this.nestStartTemp = nestStartTemp;
    }

    public void setNestEndTemp(String nestEndTemp) {
        this.nestEndTemp = nestEndTemp;
    }

    public void setEventDuration(String eventDuration) {
        this.eventDuration = eventDuration;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public void setDate3(String date3) {
        this.date3 = date3;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    /**
     * An event built for the calendar action may carry only this value, so the other getters on it
     * return null.
     */
    public String getIcalUrl() {
        return icalUrl;
    }

    public void setIcalUrl(String icalUrl) {
        this.icalUrl = icalUrl;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getProfessorName() {
        return professorName;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    /**
     * False until the screen sets it, since boolean fields default to false.
     */
    public boolean isShouldShowAddButton() {
        return shouldShowAddButton;
    }

    public void setShouldShowAddButton(boolean shouldShowAddButton) {
        this.shouldShowAddButton = shouldShowAddButton;
    }

    public boolean isShouldShowHeaderTitle() {
        return shouldShowHeaderTitle;
    }

    public void setShouldShowHeaderTitle(boolean shouldShowHeaderTitle) {
        this.shouldShowHeaderTitle = shouldShowHeaderTitle;
    }
}
