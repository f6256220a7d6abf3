/*
 * Shows a subject's review-session schedule and, for one school, a "learn more" banner that opens
 * a web page. onAttach requires the host to implement ScheduleListener and registers with
 * EventBus; onCreate builds a fragment-scoped view model and reads the subject id from the
 * arguments. onCreateView inflates the binding, hands this fragment to the view model, requests
 * the schedule and notifies the listener. Results reach the view through the public methods
 * initializeHeadersAndLists and showNoSchedulesView. An OnSubjectChanged event for a different
 * subject switches the view to its loading state and requests that subject's data.
 */
package com.ixvobex.studyedge.view.fragment.studyedge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.FragmentReviewScheduleBinding;
import com.ixvobex.studyedge.listener.OnSubjectChanged;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.schedule.CalendarData;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.model.schedule.Schedules;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.adapter.studyedge.EventsAdapter;
import com.ixvobex.studyedge.view.fragment.BaseFragment;
import com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleFragment extends BaseFragment {

    /**
     * Bundle key for the subject id argument.
     */
    private static String SUBJECT_ID = "subjectId";

    /**
     * The subject currently shown; incoming OnSubjectChanged events are compared with it so the
     * same subject is not reloaded.
     */
    private int subjectId;

    /**
     * Assigned in onAttach by casting the context, so a host that does not implement
     * ScheduleListener fails there with ClassCastException.
     */
    private ScheduleListener mListener;

    public static ScheduleFragment newInstance(int subjectId) {
        Bundle args = new Bundle();
        args.putInt(SUBJECT_ID, subjectId);
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created here so it exists before onCreateView calls getViewModel();
        // being scoped to this fragment, it is retained across configuration changes.
        initializeDataBindingAndViewModel();
        if (getArguments() != null)
            subjectId = getArguments().getInt(SUBJECT_ID);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentReviewScheduleBinding.inflate(inflater, container, false);
        // The fragment is handed over before initScheduleList starts the request, so the view
        // model already holds it when loading begins.
        getViewModel().setFragment(this);
        setHasOptionsMenu(true);
        initScheduleList();

        // Runs on every view creation, so the host is notified again whenever the view is
        // recreated; mListener is already set because onAttach precedes onCreateView.
        mListener.onScheduleIsReady();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done in onViewCreated, after the binding has been inflated.
        setUpBottomButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (ScheduleListener) context;
        // Paired with the unregister in onDetach, so the subscription lasts exactly while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        ((DrawerActivity) getActivity()).showAvailableTokens(false);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        mHandler = ViewModelProviders.of(this).get(ScheduleFragmentViewModel.class);
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChanged(final OnSubjectChanged subjectChanged) {
        // An event carrying the current subject id is ignored, so repeated events do not reload.
        if (subjectId != subjectChanged.getSubjectId()) {
            subjectId = subjectChanged.getSubjectId();
            goToRootFragment();
            getViewModel().getScheduleData((DrawerActivity)getActivity(), getActivity(), subjectId);
            // Loading state: progress bar shown, list and empty message hidden until new results
            // replace them.
            getBinding().pbGettingSchedules.setVisibility(View.VISIBLE);
            getBinding().rvSessions.setVisibility(View.GONE);
            getBinding().txtvNoReviewsSchedules.setVisibility(View.GONE);
        }
    }

    @Override
    protected FragmentReviewScheduleBinding getBinding() {
        return (FragmentReviewScheduleBinding) mBinding;
    }

    @Override
    protected ScheduleFragmentViewModel getViewModel() {
        return (ScheduleFragmentViewModel) mHandler;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.title_review_schedule);
    }

    private void initScheduleList() {
        getViewModel().getScheduleData((DrawerActivity)getActivity(), getActivity(), subjectId);
    }

    private void setRecyclerViewStyles() {
        getBinding().rvSessions.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvSessions.setNestedScrollingEnabled(false);
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        getBinding().rvSessions.setHasFixedSize(true);
        getBinding().rvSessions.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Flattens each schedule's five category lists into one event list in fixed order: chapter,
     * quiz, exam, computer assignment, study hours. The first event of each non-empty category is
     * flagged to show its section title, and only the first such header in each schedule also gets
     * the add button. Example: no chapter sessions, two quiz and one exam session give quiz[0]
     * with title and add button, quiz[1] plain, exam[0] with title only. A null or empty schedules
     * list shows the no-schedules view instead.
     */
    public void initializeHeadersAndLists(List<Schedules> schedules) {
        if (schedules != null && !schedules.isEmpty()) {
            getBinding().txtvNoReviewsSchedules.setVisibility(View.GONE);
            getBinding().pbGettingSchedules.setVisibility(View.GONE);
            getBinding().rvSessions.setVisibility(View.VISIBLE);
            List<Event> events = new ArrayList<>();
            List<Event> list;
            int loop = 0;
            boolean hasHeader;
            // Events are appended schedule by schedule, so the adapter shows each schedule's
            // categories together, in input order.
            while (loop < schedules.size()) {
                final Schedules schedule = schedules.get(loop);
                final CalendarData calendarData = schedule.getCalendarData();
                final String professorName = schedule.getProfessorName();

                // only the first section header of each schedule shows the add button
                hasHeader = false;
                list = calendarData.getChapter_review_sessions();
                // A null category list is skipped, and an empty one adds no events and no header.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Event event = list.get(i);
                        if (i == 0) {
                            event.setHeaderTitle("CHAPTER REVIEW SESSIONS");
                            if (!hasHeader) {
                                event.setShouldShowAddButton(true);
                                hasHeader = true;
                            }
                            event.setShouldShowHeaderTitle(true);
                        }
                        // Every event gets its schedule's professor name; Event objects are
                        // modified in place, not copied.
                        event.setProfessorName(professorName);
                        events.add(event);
                    }
                }

                list = calendarData.getQuiz_review_sessions();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Event event = list.get(i);
                        if (i == 0) {
                            event.setHeaderTitle("QUIZ REVIEW SESSIONS");
                            if (!hasHeader) {
                                event.setShouldShowAddButton(true);
                                hasHeader = true;
                            }
                            event.setShouldShowHeaderTitle(true);
                        }
                        event.setProfessorName(professorName);
                        events.add(event);
                    }
                }

                list = calendarData.getExam_reviews_sessions();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Event event = list.get(i);
                        if (i == 0) {
                            event.setHeaderTitle("EXAM REVIEW SESSIONS");
                            if (!hasHeader) {
                                event.setShouldShowAddButton(true);
                                hasHeader = true;
                            }
                            event.setShouldShowHeaderTitle(true);
                        }
                        event.setProfessorName(professorName);
                        events.add(event);
                    }
                }

                list = calendarData.getComputer_assignment_reviews();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Event event = list.get(i);
                        if (i == 0) {
                            event.setHeaderTitle("COMPUTER ASSIGNMENT REVIEWS");
                            if (!hasHeader) {
                                event.setShouldShowAddButton(true);
                                hasHeader = true;
                            }
                            event.setShouldShowHeaderTitle(true);
                        }
                        event.setProfessorName(professorName);
                        events.add(event);
                    }
                }

                list = calendarData.getStudy_hours();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Event event = list.get(i);
                        if (i == 0) {
                            event.setHeaderTitle("STUDY HOURS");
                            if (!hasHeader) {
                                event.setShouldShowAddButton(true);
                                hasHeader = true;
                            }
                            event.setShouldShowHeaderTitle(true);
                        }
                        event.setProfessorName(professorName);
                        events.add(event);
                    }
                }

                loop++;
            }
            // Layout settings are reapplied and a new adapter replaces the old one on every call.
            setRecyclerViewStyles();
            getBinding().rvSessions.setAdapter(new EventsAdapter(events, getViewModel()));
        } else showNoSchedulesView();
    }

    public void addCalendarEvent() {
        // Delegates to the view model with the host activity.
        getViewModel().addEventsToCalendar(getActivity());
    }

    public void showNoSchedulesView() {
        // Empty state: message shown, list and progress bar hidden.
        getBinding().txtvNoReviewsSchedules.setVisibility(View.VISIBLE);
        getBinding().rvSessions.setVisibility(View.GONE);
        getBinding().pbGettingSchedules.setVisibility(View.GONE);
    }

    public void navigateToVideos() {
        // Casts the host, so this requires a DrawerActivity.
        DrawerActivity activity = (DrawerActivity) getActivity();
        activity.navigateToVideos();
    }

    private void setUpBottomButton() {
        View learnMoreInclude = getBinding().learnMoreInclude;
        // Reads the school id from the current user session.
        int schoolId = SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId();
        // the "learn more" banner is only shown for school 1841
        if (learnMoreInclude != null && 1841 == schoolId) {
            TextView textView = learnMoreInclude.findViewById(R.id.textView);
            SpannableString spannableString = new SpannableString(getString(R.string.learn_more_at_study_edge_uf));
            // Patterns.WEB_URL finds URL-like substrings, and each match is underlined; the click
            // target is the whole banner, not just the underlined text.
            Matcher matcher = Patterns.WEB_URL.matcher(spannableString);
            while (matcher.find()) {
                spannableString.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setLinkTextColor(getResources().getColor(android.R.color.white));
            learnMoreInclude.setVisibility(View.VISIBLE);
            // The banner is hidden by default in the layout and becomes visible and clickable only
            // here.
            learnMoreInclude.setOnClickListener(view -> openLearnMore());
        }
    }

    private void openLearnMore() {
        DrawerActivity drawerActivity = (DrawerActivity) getActivity();
        // getActivity() is null once the fragment is detached, so a late click does nothing.
        if (drawerActivity != null) {
            // The subject slug is the first space-separated word of the drawer's subject button
            // text, lowercased; e.g. "Physics Two" becomes "physics" and is formatted into the
            // link string resource.
            String subjectName = drawerActivity.getBinding().buttonSubjects.getText().toString()
                    .split(" ")[0].toLowerCase();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.study_edge_uf_link, subjectName)));
            startActivity(intent);
        }
    }

    /**
     * Host activities must implement this, since onAttach casts the context to it.
     */
    public interface ScheduleListener {
        void onScheduleIsReady();
    }
}
