/*
 * Serializable professor record, filled by Gson from id, first_name and last_name or built
 * directly with the three-argument constructor; getFullName derives the display name.
 */
package com.ixvobex.studyedge.model.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Professor implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * The no-argument form leaves id at 0 and both names null.
     */
    public Professor() {
    }

    public Professor(int id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    public String getFullName() {
        // Example: first null and last "B" gives "B"; with both missing the result is "", never
        // null.
        if (firstName == null || firstName.isEmpty()) return lastName == null ? "" : lastName;
        // A non-empty first name with a null or empty last name is returned alone, without a
        // trailing space.
        if (lastName == null || lastName.isEmpty()) return firstName;
        return firstName + " " + lastName;
    }
}
