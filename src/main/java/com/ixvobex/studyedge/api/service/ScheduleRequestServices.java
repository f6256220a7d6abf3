/*
 * Loads a professor review schedule and applies coupon codes through ScheduleService. The schedule
 * reply is fetched as a raw body, read to a string, then parsed by hand on the UI thread of the
 * given DrawerActivity. The result is a schedule Basic holding Data (a list of Schedules, each
 * with CalendarData for five event categories) and Errors. The parsed result is stored in
 * mBasicSchedule before the GetSchedule listener is told, and failures go through the same
 * listener. Coupon application instead uses Retrofit's converter and forwards the result to an
 * ApplyCouponCode callback.
 */
package com.ixvobex.studyedge.api.service;

import android.content.Context;
import android.widget.Toast;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.RetrofitManager;
import com.ixvobex.studyedge.model.UserError;
import com.ixvobex.studyedge.model.schedule.Basic;
import com.ixvobex.studyedge.model.schedule.CalendarData;
import com.ixvobex.studyedge.model.schedule.Data;
import com.ixvobex.studyedge.model.schedule.Errors;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.model.schedule.Schedules;
import com.ixvobex.studyedge.model.studyedge.model.couponcode.CouponCodeBasic;
import com.ixvobex.studyedge.view.activity.DrawerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleRequestServices {

    private static final String TAG = "ScheduleRequestServices";
    private static ScheduleRequestServices instance;
    /**
     * Holds the most recent parsed schedule. Each successful getSchedule overwrites it on the UI
     * thread just before notifying the listener.
     */
    private Basic mBasicSchedule;

    /**
     * drawerActivity supplies the UI thread for parsing and success delivery. callerContext builds
     * the service, shows toasts and is passed back to the listener.
     */
    public void getSchedule(final int schoolId,
                            final int subjectId,
                            final DrawerActivity drawerActivity,
                            final Context callerContext,
                            final GetSchedule listener) {
        final Call<ResponseBody> call = RetrofitManager.createService(ScheduleService.class, callerContext)
                .getShedule(schoolId, subjectId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // body() is null for non-2xx statuses, so that case goes straight to
                // onGetScheduleFailure.
                if (response.body() != null) {
                    try {
                        // string() reads and closes the body, so it can be read only once. The
                        // text is kept in a final local for the Runnable below.
                        final String jsonResponse = response.body().string(); // JSON

                        if (response.isSuccessful()) {
                            // Parsing and the success or parse-failure callback both run on the
                            // activity's UI thread, so listeners can update views directly.
                            drawerActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        mBasicSchedule = parse(jsonResponse);
                                        listener.onGetScheduleSuccess(mBasicSchedule, callerContext);
                                    } catch (JSONException e) {
                                        // A JSON shape that does not match, such as a missing data
                                        // or errors key or a missing required field, is reported
                                        // as a failure rather than thrown.
                                        e.printStackTrace();
                                        listener.onGetScheduleFailure(callerContext);
                                    }
                                }
                            });

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body read failure is reported on the thread running onResponse, not
                        // through runOnUiThread.
                        listener.onGetScheduleFailure(callerContext);
                    }

                } else {
                    listener.onGetScheduleFailure(callerContext);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                call.cancel();

                // Only network-level IOExceptions toast and report failure; other throwables are
                // printed and cancelled without notifying the listener.
                if (t instanceof IOException) {
                    Toast.makeText(callerContext, callerContext.getString(R.string.text_netword_failure)
                            , Toast.LENGTH_SHORT).show();
                    listener.onGetScheduleFailure(callerContext);
                }
            }
        });
    }

    // Schedules data
    private Basic parse(String json) throws JSONException {
        // Builds the top-level object from two separate passes: getData and getErrors each parse
        // the same string again. Either may return null when its key holds a non-object value.
        Basic basic = new Basic();
        basic.setData(getData(json));
        basic.setErrors(getErrors(json));
        return basic;
    }

    // Errors
    private Errors getErrors(String json) throws JSONException {
        Errors errors = new Errors();

        JSONObject jbResponse = new JSONObject(json);
        // get throws JSONException when errors is absent, so the key must exist. A present but
        // non-object value, such as an array, gives null Errors.
        if (jbResponse.get("errors") instanceof JSONObject) {
        } else {
            return null;
        }
        JSONObject jbErrors = jbResponse.getJSONObject("errors");
        // The user error is read only when the errors object has more than two keys. For example,
        // two keys give an empty Errors, while three keys require a "user" object.
        if (jbErrors.length() > 2) {
            errors.setUser(getUserError(jbErrors));
        }

        return errors;
    }

    private UserError getUserError(JSONObject jbErrors) throws JSONException {
        UserError userError = new UserError();
        // getJSONObject throws if user is missing or not an object, and getString throws if id or
        // msg is missing. Either case aborts the whole parse as a JSONException.
        JSONObject jsonObject = jbErrors.getJSONObject("user");
        userError.setId(jsonObject.getString("id"));
        userError.setMsg(jsonObject.getString("msg"));
        return userError;
    }

    private Data getData(String json) throws JSONException {
        Data data = new Data();
        JSONObject jbResponse = new JSONObject(json);
        // Follows the same rule as getErrors: a missing data key throws, and a non-object value
        // returns null Data.
        if (jbResponse.get("data") instanceof JSONObject) {
        } else {
            return null;
        }
        JSONObject jbData = jbResponse.getJSONObject("data");
        data.setSchedulesList(getSchedules(jbData));
        return data;
    }

    private List<Schedules> getSchedules(JSONObject jbData) throws JSONException {
        List<Schedules> schedulesList = new ArrayList<>();

        // isNull is true both for a missing key and for JSON null, and either case gives a null
        // list rather than an empty one.
        if (!jbData.isNull("schedules")) {
            JSONObject jbSchedules = jbData.getJSONObject("schedules");

            // schedules is an object keyed by some id rather than an array, so each value is
            // fetched by its key and the keys themselves are discarded.
            Iterator<String> keys = jbSchedules.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jbSchedule = jbSchedules.getJSONObject(key);

                Schedules scheduleOBJ = new Schedules();
                // Optional string fields turn absence or JSON null into Java null, because
                // getString would throw on a missing key.
                scheduleOBJ.setWebcalUrl(jbSchedule.isNull("webcal_url") ? null : jbSchedule.getString("webcal_url"));
                scheduleOBJ.setWebcalLink(jbSchedule.isNull("webcal_link") ? null : jbSchedule.getString("webcal_link"));
                scheduleOBJ.setProfessorId(jbSchedule.isNull("professor_id") ? null : jbSchedule.getString("professor_id"));
                scheduleOBJ.setProfessorName(jbSchedule.isNull("professor_name") ? null : jbSchedule.getString("professor_name"));
                // semester_id is required: getInt throws if it is missing or not numeric, and that
                // fails the whole parse.
                scheduleOBJ.setSemesterId(jbSchedule.getInt("semester_id"));
                scheduleOBJ.setCalendarData(getCalendarData(jbSchedule));

                schedulesList.add(scheduleOBJ);
            }
        } else {
            return null;
        }
        return schedulesList;
    }

    private CalendarData getCalendarData(JSONObject jbSchedules) throws JSONException {
        CalendarData calendarData = new CalendarData();
        // data must be an object here, or the parse ends with JSONException. Within it, each
        // category key is optional.
        JSONObject jbEvents = jbSchedules.getJSONObject("data");
        // Each category getter returns null when its key is missing or null, so CalendarData may
        // hold nulls rather than empty lists.
        calendarData.setChapterReviewSessions(getCRS(jbEvents));
        calendarData.setQuizReviewSessions(getQRS(jbEvents));
        calendarData.setExamReviewsSessions(getERS(jbEvents));
        calendarData.setComputerAssignmentReviews(getCAR(jbEvents));
        calendarData.setStudyHours(getSH(jbEvents));
        return calendarData;
    }

    private List<Event> getCRS(JSONObject jbEvents)  throws JSONException {
        if (jbEvents.isNull("CRS")) {
            return null;
        }
        JSONObject jbCRS = jbEvents.getJSONObject("CRS");
        return getEventList(jbCRS, "Chapter Review Sessions");
    }

    private List<Event> getERS(JSONObject jbEvents) throws JSONException {
        if (jbEvents.isNull("ERS")) {
            return null;
        }
        JSONObject jbERS = jbEvents.getJSONObject("ERS");
        return getEventList(jbERS, "Exam Reviews Sessions");
    }

    private List<Event> getQRS(JSONObject jbEvents) throws JSONException {
        if (jbEvents.isNull("QRS")) {
            return null;
        }
        JSONObject jbQRS = jbEvents.getJSONObject("QRS");
        return getEventList(jbQRS, "Quiz Review Sessions");
    }

    private List<Event> getCAR(JSONObject jbEvents) throws JSONException {
        if (jbEvents.isNull("CAR")) {
            return null;
        }
        JSONObject jbCAR = jbEvents.getJSONObject("CAR");
        return getEventList(jbCAR, "Computer Assignment Reviews");
    }

    private List<Event> getSH(JSONObject jbEvents) throws JSONException {
        if (jbEvents.isNull("SH")) {
            return null;
        }
        JSONObject jbSH = jbEvents.getJSONObject("SH");
        return getEventList(jbSH, "Study Hours");
    }

    /**
     * Events come as an object of objects, and every value becomes an Event tagged with the
     * category label. For example, CRS {"7":{"id":7,"recurring":0}} yields one Event with subject
     * "Chapter Review Sessions". An empty object gives an empty list, unlike the null from a
     * missing key.
     */
    private List<Event> getEventList(JSONObject jbEventType, String subject) throws JSONException {
        List<Event> eventList = new ArrayList<>();

        Iterator<String> keys = jbEventType.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // getJSONObject throws if any value under the category is not an object.
            JSONObject jbEvent = jbEventType.getJSONObject(key);

            Event event = new Event();
            // id and recurring are required integers. Every other field may be absent or null and
            // becomes Java null.
            event.setId(jbEvent.getInt("id"));
            event.setSubject(subject);
            event.setTitle(jbEvent.isNull("title") ? null : jbEvent.getString("title"));
            event.setLocation(jbEvent.isNull("location") ? null : jbEvent.getString("location"));
            event.setRecurring(jbEvent.getInt("recurring"));
            event.setNestLocation(jbEvent.isNull("nest_location") ? null : jbEvent.getString("nest_location"));
            event.setNestStartTemp(jbEvent.isNull("nest_start_temp") ? null : jbEvent.getString("nest_start_temp"));
            event.setNestEndTemp(jbEvent.isNull("nest_end_temp") ? null : jbEvent.getString("nest_end_temp"));
            event.setEventDuration(jbEvent.isNull("event_duration") ? null : jbEvent.getString("event_duration"));
            event.setDate(jbEvent.isNull("date") ? null : jbEvent.getString("date"));
            event.setDate1(jbEvent.isNull("date1") ? null : jbEvent.getString("date1"));
            event.setDate2(jbEvent.isNull("date2") ? null : jbEvent.getString("date2"));
            event.setDate3(jbEvent.isNull("date3") ? null : jbEvent.getString("date3"));
            event.setTime(jbEvent.isNull("time") ? null : jbEvent.getString("time"));
            event.setTime1(jbEvent.isNull("time1") ? null : jbEvent.getString("time1"));
            event.setTime2(jbEvent.isNull("time2") ? null : jbEvent.getString("time2"));

            eventList.add(event);
        }
        return eventList;
    }

    //apply couponCode
    public void applyCouponCode(final Context connectingContext,
                                final String couponCode,
                                final String pageName,
                                final ApplyCouponCode callback) {
        // couponCode and pageName are sent as the couponCode and page fields, and the reply is
        // converted straight into CouponCodeBasic.
        final Call<CouponCodeBasic> call = RetrofitManager.createService(ScheduleService.class, connectingContext)
                .applyCoupon(couponCode, pageName);

        call.enqueue(new Callback<CouponCodeBasic>() {
            @Override
            public void onResponse(Call<CouponCodeBasic> call, Response<CouponCodeBasic> response) {
                // A non-2xx reply triggers neither onSuccess nor onFailure. onFailure only
                // receives transport or conversion errors.
                if(response.isSuccessful()) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<CouponCodeBasic> call, Throwable t) {
                // No toast is shown here; the callback decides how to present each failure.
                callback.onFailure(t);
            }
        });

    }

    public static ScheduleRequestServices getInstance() {
        if (instance == null) {
            instance = new ScheduleRequestServices();
        }
        return instance;
    }

    /**
     * Both methods receive the Context given to getSchedule, so listeners need not keep their own.
     */
    public interface GetSchedule {
        void onGetScheduleSuccess(Basic body, Context context);
        void onGetScheduleFailure(Context context);
    }

    public interface ApplyCouponCode {
        void onSuccess(CouponCodeBasic body);
        void onFailure(Throwable t);
    }
}
