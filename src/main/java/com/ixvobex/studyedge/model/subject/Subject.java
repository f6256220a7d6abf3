/*
 * Describes one subject as Gson parses it, with nested Subject objects in the children list
 * forming a tree. Boxed Integer fields keep a missing key apart from a sent value. isHighSchool
 * maps a missing value to 0, while isOpenStax and getHasGreenDot return it as null.
 * SubNameComparator orders subjects by name without regard to case.
 */
package com.ixvobex.studyedge.model.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvobex.studyedge.model.session.Professor;
import com.ixvobex.studyedge.model.session.UserInfo;
import com.ixvobex.studyedge.model.studyedge.model.us.P;
import com.ixvobex.studyedge.model.videos.TabDisplayBit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class Subject implements Serializable {
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("userInfo")
    public UserInfo userInfo;

    @Expose
    @SerializedName("professors")
    private ArrayList<Professor> professors;

    @Expose
    @SerializedName("tabDisplayBit")
    public TabDisplayBit tabDisplayBit;

    /**
     * This field is a boxed Integer, so an absent key stays null rather than becoming 0.
     */
    @SerializedName("is_openstax")
    private Integer isOpenStax;

    @SerializedName("is_highschool")
    private Integer isHighSchool;

    @SerializedName("has_green_dot")
    private Integer hasGreenDot;

    @SerializedName("children")
    private ArrayList<Subject> children;

    @SerializedName("is_default")
    private boolean isDefault;

    private String code;

    @SerializedName("ox_alias")
    private String oxAlias;

    private HashMap<Integer, P> p;

    private long parentSubjectId;

    /**
     * Compares upper-cased names with String.compareTo. For example, "apple" sorts before "Banana"
     * here, although plain compareTo would put it after, since 'a' is 97 and 'B' is 66. A null
     * name throws NullPointerException.
     */
    public static Comparator<Subject> SubNameComparator = (subject, s1) -> {
        String name = subject.getName().toUpperCase();
        String name1 = s1.getName().toUpperCase();

        return name.compareTo(name1);
    };

    public HashMap<Integer, P> getP() {
        return p;
    }

    public long getParentSubjectId() {
        return parentSubjectId;
    }

    public void setParentSubjectId(long parentSubjectId) {
        this.parentSubjectId = parentSubjectId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOxAlias() {
        return oxAlias;
    }

    public void setOxAlias(String oxAlias) {
        this.oxAlias = oxAlias;
    }

    public void setP(HashMap<Integer, P> p) {
        this.p = p;
    }

    /**
     * Returns null when the children key was absent from the JSON, so code that walks the tree
     * must check for null before iterating.
     */
    public ArrayList<Subject> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Subject> children) {
        this.children = children;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Returns the boxed value unchanged, so unboxing it to int throws NullPointerException when
     * is_openstax was absent.
     */
    public Integer isOpenStax() {
        return isOpenStax;
    }

    public void setIsOpenStax(Integer isOpenStax) {
        this.isOpenStax = isOpenStax;
    }

    /**
     * A missing value is reported as 0: null gives 0, and 1 gives 1.
     */
    public Integer isHighSchool() {
        return isHighSchool == null ? 0 : isHighSchool;
    }

    public void setIsHighSchool(Integer isHighSchool) {
        this.isHighSchool = isHighSchool;
    }

    /**
     * Like isOpenStax, this returns null when has_green_dot was absent.
     */
    public Integer getHasGreenDot() {
        return hasGreenDot;
    }

    public void setHasGreenDot(Integer hasGreenDot) {
        this.hasGreenDot = hasGreenDot;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public TabDisplayBit getTabDisplayBit() {
        return tabDisplayBit;
    }

    public void setTabDisplayBit(TabDisplayBit tabDisplayBit) {
        this.tabDisplayBit = tabDisplayBit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Professor> getProfessors() {
        return professors;
    }

    public void setProfessors(ArrayList<Professor> professors) {
        this.professors = professors;
    }
}
