/*
 * Wraps the parsed list of schedules; the list stays null until setSchedulesList runs.
 */
package com.ixvobex.studyedge.model.schedule;

import java.util.List;

public class Data {

    private List<Schedules> schedulesList;

    public List<Schedules> getSchedulesList() {
        return schedulesList;
    }

    public void setSchedulesList(List<Schedules> schedulesList) {
        this.schedulesList = schedulesList;
    }
}
