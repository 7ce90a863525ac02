// Stand-in for com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient (firebase-config is
// not served): the fetch settings kept in shared preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigSharedPrefsClient {
    public static final long NO_FETCH_INTERVAL = -1L;

    public final SharedPreferences frcSharedPrefs;
    public final Object frcInfoLock = new Object();

    public ConfigSharedPrefsClient(SharedPreferences frcSharedPrefs) {
        this.frcSharedPrefs = frcSharedPrefs;
    }

    public long getFetchTimeoutInSeconds() {
        return frcSharedPrefs == null ? 60L : frcSharedPrefs.getLong("fetch_timeout_in_seconds", 60L);
    }

    public long getMinimumFetchIntervalInSeconds() {
        return frcSharedPrefs == null ? 12L * 60 * 60
                : frcSharedPrefs.getLong("minimum_fetch_interval_in_seconds", 12L * 60 * 60);
    }

    public void setConfigSettings(long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds) {
        // With no preferences this stub keeps nothing, and the getters return 60 seconds and 12
        // hours; Firebase's client has no such case.
        if (frcSharedPrefs == null) {
            return;
        }
        synchronized (frcInfoLock) {
            frcSharedPrefs.edit()
                    .putLong("fetch_timeout_in_seconds", fetchTimeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds)
                    .commit();
        }
    }

    public void clear() {
        if (frcSharedPrefs == null) {
            return;
        }
        synchronized (frcInfoLock) {
            frcSharedPrefs.edit().clear().commit();
        }
    }
}
