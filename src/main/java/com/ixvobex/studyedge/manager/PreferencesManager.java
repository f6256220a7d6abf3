/*
 * Wraps one app-wide SharedPreferences file named "SESSION" behind a lazily created singleton.
 * initializePreferences must run with a Context before any read or write, because every accessor
 * uses prefs directly and would throw NullPointerException while it is still null. Writes go
 * through apply(), so the in-memory value changes at once and the disk write happens later. Reads
 * fall back to fixed defaults when a key is missing.
 */
package com.ixvobex.studyedge.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferencesManager {
    private static PreferencesManager instance;
    private SharedPreferences prefs;

    public static PreferencesManager getInstance() {
        if (instance == null) instance = new PreferencesManager();
        return instance;
    }

    private PreferencesManager() {}

    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * Opens the private "SESSION" file. Calling this again replaces prefs with whatever the new
     * Context returns.
     */
    public void initializePreferences(Context context) {
        prefs = context.getSharedPreferences("SESSION", Context.MODE_PRIVATE);
    }

    public synchronized void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public synchronized void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public synchronized void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public synchronized void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public synchronized void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * A missing key reads as -1, so a stored -1 looks the same as an absent key; getLong behaves
     * the same way.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1L);
    }

    /**
     * A missing key yields "" rather than null.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Unlike the other getters, this returns null, not an empty set, when the key is absent.
     */
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    /**
     * Removes every key in the file, including the IS_USER_LOGGED flag and SESSION_DATA that
     * SessionManager keeps here.
     */
    public synchronized void clear() {
        prefs.edit().clear().apply();
    }
}
