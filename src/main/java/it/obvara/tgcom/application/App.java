/*
 * Keeps a static reference to the running application so static helpers can reach a Context
 * without being handed one. It wraps the default SharedPreferences for string values and
 * notification flags that survive restarts. Section hashes are held only in memory and are lost
 * when the process dies. Every preference accessor goes through getContext, so onCreate must have
 * run before any of them is called.
 */
package it.obvara.tgcom.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import it.mediaset.rtisdk.RTISdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The older version's application: a static handle on the app context, small values kept across
 * launches, and the hash of the last content read for each section.
 */
public class App extends MultiDexApplication {

    private static App instance;

    /**
     * This is a plain HashMap, not synchronized and never persisted, so its entries last only as
     * long as the process.
     */
    private static final Map<String, String> hashingUrls = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before RTISdk.init runs; until this line runs, getContext would throw a
        // NullPointerException.
        instance = this;
        RTISdk.init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public static String getPersistentData(String key) {
        // Returns null when the key was never saved or has been removed.
        return preferences().getString(key, null);
    }

    public static void savePersistentData(String key, String value) {
        // apply writes to disk asynchronously, but a read that follows in the same process already
        // sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static void removePersistentData(String key) {
        preferences().edit().remove(key).apply();
    }

    /**
     * The notification flag under key, on unless the user turned it off.
     */
    public static boolean getNotificationStatus(String key) {
        return preferences().getBoolean(key, true);
    }

    public static String getHashingUrl(String section) {
        return hashingUrls.get(section);
    }

    public static void saveHashingUrl(String section, String hash) {
        hashingUrls.put(section, hash);
    }
}
