/*
 * Keeps three kinds of CMP-only values: a consent-shown flag, a JSON copy of the user's
 * preferences, and one boolean per pending task stored under a shared key prefix plus the task
 * name. Getters fall back to false or an empty string, so an unset key reads the same as one
 * removed by clearData. getPreferencesObj turns the stored JSON into a Preferences object.
 */
package com.gartetro.iab.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartetro.iab.internal.data.Preferences;

import java.util.Map;

/**
 * A secondary storage system that stores variables only known to the CMP, not the vendors. These
 * variables are written with apply() into the default shared preferences.
 */
public class InternalCMPStorage {
    private final Context context;

    private static final String CONSENT_SHOWN = "GartetroCMP_ConsentShown";
    private static final String PREFERENCES_JSON =  "GartetroCMP_Preferences";
    private static final String PENDING_TASK_PREFIX = "GartetroCMP_PendingTask_";

    public InternalCMPStorage(Context context) {
        // Holding the application context rather than the one passed in keeps a caller's Activity
        // from being retained by this object.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Clear all the CMP-internal data.
     */
    public void clearData() {
        SharedPreferences.Editor editor = getPreferences().edit();

        // remove the consent-shown flag and the stored preferences
        editor.remove(CONSENT_SHOWN);
        editor.remove(PREFERENCES_JSON);

        // remove all the Pending task preferences
        Map<String, ?> allEntries = getPreferences().getAll();
        // Pending-task keys have variable suffixes, so they are found by scanning every stored key
        // for the prefix. All removals share one editor and land in a single apply.
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getKey() != null && entry.getKey().startsWith(PENDING_TASK_PREFIX)) {
                editor.remove(entry.getKey());
            }
        }

        editor.apply();
    }

    public boolean getConsentShown() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(CONSENT_SHOWN, false);
    }

    public boolean getPendingTask(String task) {
        SharedPreferences sharedPreferences = getPreferences();
        // The key is the prefix followed by the task name verbatim. Setting false leaves a stored
        // key holding false, and that key is removed only by clearData.
        return sharedPreferences.getBoolean(PENDING_TASK_PREFIX + task, false);
    }

    public String getPreferencesJson() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getString(PREFERENCES_JSON, "");
    }

    public Preferences getPreferencesObj() {
        try {
            SharedPreferences sharedPreferences = getPreferences();
            String preferencesString = sharedPreferences.getString(PREFERENCES_JSON, "");
            // An absent or empty JSON string yields null without calling the parser. Any exception
            // thrown while parsing is swallowed, so callers get null rather than a crash.
            if (preferencesString == null || preferencesString.isEmpty()) {
                return null;
            }
            return Preferences.fromJson(preferencesString);
        } catch (Exception e) { // return null if something goes wrong while parsing preferences
        }
        return null;
    }

    public void setConsentShown(boolean value) {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit().putBoolean(CONSENT_SHOWN, value).apply();
    }

    public void setPendingTask(String task, boolean value) {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit().putBoolean(PENDING_TASK_PREFIX + task, value).apply();
    }

    public void setPreferencesJson(String json) {
        SharedPreferences sharedPreferences = getPreferences();
        sharedPreferences.edit().putString(PREFERENCES_JSON, json).apply();
    }
}
