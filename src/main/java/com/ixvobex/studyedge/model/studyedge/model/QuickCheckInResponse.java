/*
 * Carries the result of a quick check-in call as Gson decodes it: an image, recent courses,
 * membership and a coupon-box flag. Gson writes the fields directly, so the constructors and
 * setters matter only for code that builds the object itself.
 */
package com.ixvobex.studyedge.model.studyedge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuickCheckInResponse implements Serializable {
    @SerializedName("dynamic_image")
    private DynamicImage dynamicImage;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives, for example an ArrayList for an
     * array or null when the key is absent. Callers must check the type before casting.
     */
    @SerializedName("recent_courses")
    private Object recentCoursesList;
    private Membership membership;
    /**
     * The JSON key showCouponBox maps to this field, and a missing key leaves it false.
     */
    @SerializedName("showCouponBox")
    private boolean showCouponCode;

    public QuickCheckInResponse() {

    }

    /**
     * Stores the courses, image and membership. showCouponCode stays false until setShowCouponCode
     * is called.
     */
    public QuickCheckInResponse(final Boolean showCouponCode, final Object recentCoursesList, final DynamicImage dynamicImage,
                                final Membership membership) {
        this.recentCoursesList = recentCoursesList;
        this.dynamicImage = dynamicImage;
        this.membership = membership;
    }

    public DynamicImage getDynamicImage() {
        return dynamicImage;
    }

    public void setDynamicImage(DynamicImage dynamicImage) {
        this.dynamicImage = dynamicImage;
    }

    public Object getRecentCoursesList() {
        return recentCoursesList;
    }

    public void setRecentCoursesList(List<String> recentCoursesList) {
        this.recentCoursesList = recentCoursesList;
    }

    public Membership getMembership() {
        return membership;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public boolean showCouponCode() {
        return showCouponCode;
    }

    public void setShowCouponCode(boolean showCouponCode) {
        this.showCouponCode = showCouponCode;
    }
}
