/*
 * Loads the term schedule for the user's school, hands it to the bound fragment, and lets the user
 * subscribe to one professor's sessions in a calendar. The fragment must be set through
 * setFragment before any request, because the callbacks call it without a null check. After
 * getScheduleData, the success callback stores the schedules. addToMyCalendarClick then saves the
 * chosen professor name, and addEventsToCalendar filters the stored schedules by that name. It
 * logs a subscription tracking action and opens the matching calendar link in a custom tab.
 */
package com.ixvobex.studyedge.viewmodel.fragment.studyedge;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.ScheduleRequestServices;
import com.ixvobex.studyedge.api.service.TrackingRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.TrackingData;
import com.ixvobex.studyedge.model.VideoTrackingInfo;
import com.ixvobex.studyedge.model.schedule.Basic;
import com.ixvobex.studyedge.model.schedule.CalendarData;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.model.schedule.Schedules;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.fragment.studyedge.ScheduleFragment;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragmentViewModel extends BaseFragmentViewModel implements ScheduleRequestServices.GetSchedule {
    
    private ScheduleFragment mFragment;
    
    /**
     * Set only by onGetScheduleSuccess and read by filterList, so calendar actions rely on a
     * schedule response having been stored first.
     */
    private List<Schedules> schedulesList;

    /**
     * Never null once addToMyCalendarClick has run, since a null argument is stored as an empty
     * string.
     */
    private String mProfessorName;

    public ScheduleFragment getFragment() {
        return mFragment;
    }

    public void setFragment(ScheduleFragment fragment) {
        mFragment = fragment;
    }
    
    @Override
    public void onDestroy() {
        // do nothing
    }

    
    @Override
    public void onGetScheduleSuccess(Basic response, Context theRelatedContext) {
        // Both the stored list and the fragment's headers come from the same response, so later
        // filtering works on exactly what the user sees.
        if(response.getErrors() != null ) {
            schedulesList = response.getData().getSchedulesList();
            getFragment().initializeHeadersAndLists(schedulesList);
        } else
            getFragment().showNoSchedulesView();
    }
    
    @Override
    public void onGetScheduleFailure(Context theRelatedContext) {
        getFragment().showNoSchedulesView();
    }
    
    public void getScheduleData(DrawerActivity theActivity, Context theContext, int termId){
        // The school id comes from the current session, so a user session must exist before this
        // is called.
        ScheduleRequestServices.getInstance().getSchedule(SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(), termId,
                theActivity, theContext, this);
    }

    public void addToMyCalendarClick(View view, Context context, String professorName) {

        //If Professor name is null show course hours
        if (professorName==null){
            // An empty string is also what filterList uses for schedules with no professor, so a
            // null name selects those schedules.
            mProfessorName = "";
        } else {
            mProfessorName = professorName;
        }

        addEventsToCalendar(context);

    }// end method on addToMyCalendarClick

    public void onEventLocationClick(View view, Context context, Event event) {

        //Check if event is a video
        if (event.getLocation().toLowerCase().contains("apps")) {
            //Send user to videos
            mFragment.navigateToVideos();
        }

    } // end method onEventLocationClick

    public void addEventsToCalendar(Context context){
        ArrayList<Event> list = filterList();

        if(!list.isEmpty()) {
            // filterList appends a placeholder event holding the webcal link after each matching
            // schedule's events, so the last element carries the link of the last matching
            // schedule.
            Event event = list.get(list.size() - 1);

            if(event != null) {
                String url = event.getIcalUrl();

                // Log the event
                if(url != null) {
                    TrackingData trackingData = new TrackingData(System.currentTimeMillis(),
                            TrackingData.TrackingAction.SUBSCRIBED_TO_CALENDAR.toString(), new VideoTrackingInfo(null, null,
                            url));

                    ArrayList<TrackingData> logList = new ArrayList<>();
                    logList.add(trackingData);

                    TrackingRequestServices.sendActions(context, logList);

                    // Launch the custom tab
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    builder.setShowTitle(false);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // The stored link is formatted into the calendar host string resource to build
                    // the address that is opened.
                    customTabsIntent.launchUrl(context, Uri.parse(context.getString(R.string.calendar_host_url, url)));
                }
            }
        }
    }

    private ArrayList<Event> filterList() {
        ArrayList<Event> list = new ArrayList<>();

        for(int i = 0; i < schedulesList.size(); i++) {
            Schedules schedule = schedulesList.get(i);
            String scheduleProfessorName =
                    schedule.getProfessorName() == null ? "" : schedule.getProfessorName();

            // For example, a saved name "smith" matches a schedule whose professor is "Smith",
            // because case is ignored.
            if (mProfessorName.compareToIgnoreCase(scheduleProfessorName) == 0) {
                
                CalendarData cd = schedule.getCalendarData();
                
                if (cd.getStudy_hours() != null) {
                    list.addAll(cd.getStudy_hours());
                }
                if (cd.getQuiz_review_sessions() != null) {
                    list.addAll(cd.getQuiz_review_sessions());
                }
                if (cd.getExam_reviews_sessions() != null) {
                    list.addAll(cd.getExam_reviews_sessions());
                }
                if (cd.getComputer_assignment_reviews() != null) {
                    list.addAll(cd.getComputer_assignment_reviews());
                }
                if (cd.getChapter_review_sessions() != null) {
                    list.addAll(cd.getChapter_review_sessions());
                }

                // Add a dummy event with the ical url
                Event event = new Event();
                event.setIcalUrl(schedule.getWebcalLink());
                list.add(event);
            }
        }

        return list;
    }

    private int convertTo24Hour(int isPMTime) {

        // Adds twelve to an afternoon hour, so 3 becomes 15.
        return (isPMTime + 12);

    }// end method convertTo24Hour

}
