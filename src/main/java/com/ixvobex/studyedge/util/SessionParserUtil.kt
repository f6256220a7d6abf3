/*
 * Turns a session or login JSON response string into a BasicSE that holds the parsed Data and
 * Errors. parseUsSession hands the raw string separately to getLoginData and getErrors, and each
 * builds its own JSONObject, so the text is parsed twice. getLoginData passes the "data" object to
 * one private reader per section, and getSubjects in turn calls getProfessors and getChildren for
 * each subject. The readers share no state and follow one rule: a missing or JSON-null section
 * yields null, while a missing field inside a present section takes the org.json opt default of 0,
 * empty string or false.
 */
package com.ixvobex.studyedge.util

import com.google.gson.Gson
import com.ixvobex.studyedge.model.BasicSE
import com.ixvobex.studyedge.model.UserError
import com.ixvobex.studyedge.model.login.Data
import com.ixvobex.studyedge.model.login.Errors
import com.ixvobex.studyedge.model.session.Config
import com.ixvobex.studyedge.model.session.Professor
import com.ixvobex.studyedge.model.session.UserInfo
import com.ixvobex.studyedge.model.studyedge.model.FriendCode
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions
import com.ixvobex.studyedge.model.subject.Subject

import java.util.ArrayList
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

object SessionParserUtil {
    @JvmStatic
    @Throws(JSONException::class)
    fun parseUsSession(data: String): BasicSE<Data?> {
        val se = BasicSE<Data?>()
        se.data = getLoginData(data)
        se.errors = getErrors(data)
        return se
    }

    /**
     * Reads errors.user with getJSONObject, which throws JSONException if the value is not an
     * object; a missing id or msg becomes an empty string through optString.
     */
    @Throws(JSONException::class)
    private fun getUserError(jsonErrors: JSONObject): UserError {
        val e = UserError()
        val jsonObject = jsonErrors.getJSONObject("user")
        e.id = jsonObject.optString("id")
        e.msg = jsonObject.optString("msg")
        return e
    }

    @Throws(JSONException::class)
    private fun getErrors(jsonResponse: String?): Errors? {
        var errors: Errors? = Errors()
        val obj = JSONObject(jsonResponse)
        // A JSON null or any non-object value for "errors" fails the instanceof test and returns
        // null through the else branch. An empty object also returns null, so callers see null
        // whenever there is nothing to report.
        if (obj.get("errors") is JSONObject) {
            if (!obj.isNull("errors")) {
                val jsonObject = obj.getJSONObject("errors")
                if (jsonObject.length() == 0) {
                    errors = null
                } else if (!jsonObject.isNull("user")) {
                    errors!!.user = getUserError(jsonObject)
                } else if (!jsonObject.isNull("access_denied")) {
                    errors!!.accessDenied = jsonObject.optString("access_denied")
                } else {
                    // The generic fallback supplies default wording per field, so {"msg":"Bad"}
                    // yields id "Heads Up!" and msg "Bad".
                    errors!!.id = if (jsonObject.isNull("id")) "Heads Up!" else jsonObject.optString("id")
                    errors!!.msg = if (jsonObject.isNull("msg")) "Please try again!" else jsonObject.optString("msg")
                }
            }
        } else {
            errors = null
        }
        return errors
    }

    /**
     * Returns null when "userInfo" is absent or JSON null. Inside it, optInt gives 0 and optString
     * gives an empty string for missing keys, so an id of 0 cannot be told apart from an absent
     * one.
     */
    @Throws(JSONException::class)
    private fun getUserInfo(jsonData: JSONObject): UserInfo? {
        var info: UserInfo? = UserInfo()
        if (!jsonData.isNull("userInfo")) {
            val jsonObject = jsonData.getJSONObject("userInfo")
            info!!.useraccountId = jsonObject.optInt("useraccount_id")
            info.id = jsonObject.optInt("id")
            info.facebookUid = jsonObject.optString("facebook_uid")
            info.facebookUidMobile = jsonObject.optLong("facebook_uid_mobile")
            // Unlike the other numbers this stays nullable: an absent or null value gives null,
            // while a present non-numeric value makes getLong throw JSONException.
            info.postCleverFbLoginCountdown =
                if (!jsonObject.isNull("post_clever_fb_login_countdown")) jsonObject.getLong("post_clever_fb_login_countdown") else null
            info.cleverUsername = jsonObject.optString("clever_username")
            info.cleverPassword = jsonObject.optString("clever_password")
            info.firstName = jsonObject.optString("first_name")
            info.middleInitial = jsonObject.optString("middle_initial")
            info.lastName = jsonObject.optString("last_name")
            info.email = jsonObject.optString("email")
            info.studentName = jsonObject.optString("student_name")
            info.gender = jsonObject.optString("gender")
            info.birthday = jsonObject.optString("birthday")
            info.schoolId = jsonObject.optInt("school_id")
            info.institutionId = jsonObject.optInt("institution_id")
            info.subjectId = jsonObject.optInt("subject_id")
            info.karmaPoints = jsonObject.optInt("karma_points")
            info.profilePic = jsonObject.optString("profile_pic")
            info.isActive = jsonObject.optInt("is_active")
            info.permissions = jsonObject.optInt("permissions")
            info.studentFirstName = jsonObject.optString("student_first_name")
            info.studentLastName = jsonObject.optString("student_last_name")
            info.schoolName = jsonObject.optString("school_name")
            info.subjectName = jsonObject.optString("subject_name")
        } else {
            info = null
        }
        return info
    }

    /**
     * Never returns null; with no "friendCode" object the FriendCode keeps its constructor
     * defaults.
     */
    @Throws(JSONException::class)
    private fun getFriendCode(jsonMembershipInfo: JSONObject): FriendCode {
        val code = FriendCode()
        if (!jsonMembershipInfo.isNull("friendCode")) {
            val jsonObject = jsonMembershipInfo.getJSONObject("friendCode")
            code.code = jsonObject.optString("code")
            code.message = jsonObject.optString("message")
            code.label = jsonObject.optString("label")
        }
        return code
    }

    /**
     * Null when "membershipInfo" is absent or JSON null. availableTokens falls back to 0, and the
     * date and amount fields fall back to empty strings and are kept as strings.
     */
    @Throws(JSONException::class)
    private fun getMembershipInfo(jsonData: JSONObject): MembershipInfo? {
        var info: MembershipInfo? = MembershipInfo()
        if (!jsonData.isNull("membershipInfo")) {
            val jsonObject = jsonData.getJSONObject("membershipInfo")
            info!!.availableTokens = jsonObject.optLong("available_tokens")
            info.subscriptionLevel = jsonObject.optString("subscription_level")
            info.subscriptionUntil = jsonObject.optString("subscription_until")
            info.lastTransactionDate = jsonObject.optString("last_transaction_date")
            info.lastTransactionAmount = jsonObject.optString("last_transaction_amount")
            info.nextTransactionDate = jsonObject.optString("next_transaction_date")
            info.nextTransactionAmount = jsonObject.optString("next_transaction_amount")
            info.friendCode = getFriendCode(jsonData)
        } else {
            info = null
        }
        return info
    }

    /**
     * "professors" is an object whose values are professor objects; the keys are ignored, and the
     * list follows JSONObject key iteration order. A missing "id" throws JSONException and aborts
     * the whole parse, unlike the optional names.
     */
    @Throws(JSONException::class)
    private fun getProfessors(jsonSubjects: JSONObject): ArrayList<Professor>? {
        val list: ArrayList<Professor>?
        if (!jsonSubjects.isNull("professors")) {
            list = ArrayList()
            val jsonObject = jsonSubjects.getJSONObject("professors")
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val jsonObject1 = jsonObject.getJSONObject(iterator.next())
                val professor = Professor()
                professor.id = jsonObject1.getInt("id")
                professor.firstName = jsonObject1.optString("first_name")
                professor.lastName = jsonObject1.optString("last_name")
                list.add(professor)
            }
        } else {
            list = null
        }
        return list
    }

    /**
     * Always returns a list, which is empty when the subject or its "children" object is missing.
     * Non-object child values are skipped, and Gson maps each remaining child from its JSON text
     * instead of the hand-written readers used for top-level subjects.
     */
    private fun getChildren(theSubject: JSONObject?): ArrayList<Subject?> {
        val list = ArrayList<Subject?>()
        if (theSubject != null) {
            val children = theSubject.optJSONObject("children")
            if (children != null) {
                val gson = Gson()
                val iterator = children.keys()
                while (iterator.hasNext()) {
                    val childItem = children.optJSONObject(iterator.next())
                    if (childItem != null) {
                        list.add(gson.fromJson<Subject?>(childItem.toString(), Subject::class.java))
                    }
                }
            }
        }
        return list
    }

    @Throws(JSONException::class)
    private fun getSubjects(jsonData: JSONObject): MutableList<Subject?>? {
        val list: MutableList<Subject?>?
        if (!jsonData.isNull("subjects") || !jsonData.isNull("su")) {
            list = ArrayList()
            var subjectObject: JSONObject? = null
            if (!jsonData.isNull("subjects")) {
                subjectObject = jsonData.getJSONObject("subjects")
            } else if (!jsonData.isNull("su")) {
                subjectObject = jsonData.getJSONObject("su")
            }
            if (subjectObject == null) throw NullPointerException()
            val iterator = subjectObject.keys()
            while (iterator.hasNext()) {
                val jsonObject = subjectObject.getJSONObject(iterator.next())
                val subject = Subject()
                // id is required: getInt throws JSONException if it is missing or not numeric. A
                // name that is absent or JSON null stays null instead of becoming an empty string.
                subject.id = jsonObject.getInt("id")
                subject.name = if (jsonObject.isNull("name")) null else jsonObject.getString("name")
                subject.professors = getProfessors(jsonObject)
                subject.setIsHighSchool(jsonObject.optInt("is_highschool"))
                subject.hasGreenDot = jsonObject.optInt("has_green_dot")
                subject.setIsOpenStax(jsonObject.optInt("is_openstax"))
                subject.children = getChildren(jsonObject)
                list.add(subject)
            }
            // Sorting with Subject.SubNameComparator after collection makes the returned order
            // independent of JSON key order.
            Collections.sort<Subject?>(list, Subject.SubNameComparator)
        } else {
            list = null
        }
        return list
    }

    @Throws(JSONException::class)
    private fun getNotificationOptions(jsonData: JSONObject): MutableList<NotificationOptions>? {
        val list: MutableList<NotificationOptions>?
        if (!jsonData.isNull("notificationOptions")) {
            list = ArrayList()
            val jsonObject = jsonData.getJSONObject("notificationOptions")
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val jsonObject1 = jsonObject.getJSONObject(iterator.next())
                val options = NotificationOptions()
                options.bit = jsonObject1.optInt("bit")
                options.label = jsonObject1.optString("label")
                options.setIndent(jsonObject1.optBoolean("indent"))
                options.setValue(jsonObject1.optBoolean("value"))
                list.add(options)
            }
        } else {
            list = null
        }
        return list
    }

    /**
     * Each hide flag defaults to false, so a present but empty "config" object hides nothing. The
     * navbar flag is read from the JSON key "hideNavbar".
     */
    @Throws(JSONException::class)
    private fun getConfig(jsonData: JSONObject): Config? {
        var config: Config? = Config()
        if (!jsonData.isNull("config")) {
            val jsonObject = jsonData.getJSONObject("config")
            config!!.setHideVideo(jsonObject.optBoolean("hideVideo"))
            config.setHideWall(jsonObject.optBoolean("hideWall"))
            config.setHideSchedule(jsonObject.optBoolean("hideSchedule"))
            config.setHideCheckin(jsonObject.optBoolean("hideCheckin"))
            config.setHideTokens(jsonObject.optBoolean("hideTokens"))
            config.setHideRewards(jsonObject.optBoolean("hideRewards"))
            config.setHideNavBar(jsonObject.optBoolean("hideNavbar"))
            config.setHideSyllabus(jsonObject.optBoolean("hideSyllabus"))
        } else {
            config = null
        }
        return config
    }

    @Throws(JSONException::class)
    private fun getLoginData(jsonResponse: String?): Data? {
        var data: Data? = Data()
        val obj = JSONObject(jsonResponse)
        // Returns null when "data" is JSON null or not an object.
        if (obj.get("data") is JSONObject && !obj.isNull("data")) {
            val jsonObject = obj.getJSONObject("data")
            // When "data" carries a non-null "schools" entry, no section is read, and the caller
            // gets an empty Data object instead of null.
            if (jsonObject.isNull("schools")) {
                data!!.slt = jsonObject.optString("slt")
                data.userInfo = getUserInfo(jsonObject)
                data.membershipInfo = getMembershipInfo(jsonObject)
                data.subjects = getSubjects(jsonObject)
                data.config = getConfig(jsonObject)
                data.isGuest = jsonObject.optBoolean("isGuest")
                data.notificationOptions = getNotificationOptions(jsonObject)
                data.slt = jsonObject.optString("slt")
            }
        } else {
            data = null
        }
        return data
    }
}
