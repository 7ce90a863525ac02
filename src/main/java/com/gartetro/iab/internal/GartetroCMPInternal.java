/*
 * Every method looks up its storage from GartetroCMP on each call. While that storage is null, a
 * method does nothing, or returns false or an empty string. The popup's saved preferences go to
 * the internal storage as raw JSON, and the SETSTOREPREFERENCES pending flag is cleared. A given
 * consent is parsed into StorePreferences and written to the CMPStorageV2 keys; then the timestamp
 * is stored, the consent is marked shown and listeners are notified, in that order.
 */
package com.gartetro.iab.internal;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPCallback;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.data.StorePreferences;
import com.gartetro.iab.internal.storage.InternalCMPStorage;
import com.gartetro.iab.storage.CMPStorageV2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The CMP's internal state: the popup callbacks, the pending tasks and the preferences the popup
 * saved; saveConsent stores a consent the popup gave (TCF v2 string, purposes, Google additional
 * consent) and tells the change listeners.
 */
public final class GartetroCMPInternal {

    /**
     * A concurrent map, so callbacks can be added and removed from any thread while it is
     * iterated; it accepts no null keys or values.
     */
    public static final Map<GartetroCMPCallback, Boolean> callbacks = new ConcurrentHashMap<>();

    private GartetroCMPInternal() {
    }

    public static String getCustomStyle(GartetroCMPConfig config) {
        return config.getCssContent();
    }

    public static String getJsonConfig(GartetroCMPConfig config) {
        return config.getJsonContent();
    }

    public static boolean getPendingTask(String task) {
        InternalCMPStorage storage = GartetroCMP.getInternalStorage();
        return storage != null && storage.getPendingTask(task);
    }

    public static void setPendingTask(String task, boolean pending) {
        InternalCMPStorage storage = GartetroCMP.getInternalStorage();
        if (storage != null) {
            storage.setPendingTask(task, pending);
        }
    }

    public static String getStorePreferencesJson() {
        InternalCMPStorage storage = GartetroCMP.getInternalStorage();
        return storage == null ? "" : storage.getPreferencesJson();
    }

    /** Keeps the preferences the popup saved. */
    public static void setCplSaved(String preferences) {
        InternalCMPStorage storage = GartetroCMP.getInternalStorage();
        if (storage != null) {
            storage.setPreferencesJson(preferences);
            // Clearing the flag here makes getPendingTask("SETSTOREPREFERENCES") read false once
            // the preferences are kept.
            storage.setPendingTask("SETSTOREPREFERENCES", false);
        }
    }

    /** Stores the consent the popup gave, at the given time, and tells the change listeners. */
    public static void saveConsent(String consent, long timestamp) {
        // The cast requires getStorage() to hold a CMPStorageV2 whenever it is not null; any other
        // CMPStorage type throws ClassCastException.
        CMPStorageV2 storage = (CMPStorageV2) GartetroCMP.getStorage();
        if (storage == null) {
            return;
        }
        StorePreferences preferences = StorePreferences.fromJson(consent);
        // When fromJson gives null, the stored consent values stay as they were, but the
        // timestamp, the shown flag and the notification still follow.
        if (preferences != null) {
            storage.setConsentString(preferences.tcfv2 != null ? preferences.tcfv2 : "");
            storage.setPurposesConsents(bits(preferences.purposes));
            storage.setAddtlConsent(preferences.gac != null ? preferences.gac : "");
        }
        storage.setConsentTimestamp(timestamp);
        InternalCMPStorage internal = GartetroCMP.getInternalStorage();
        if (internal != null) {
            internal.setConsentShown(true);
        }
        GartetroCMP.notifyConsentChanged();
    }

    /** The purposes map ("1" -> true, ...) as a string of bits, first character = purpose 1. */
    private static String bits(Map<String, Boolean> purposes) {
        if (purposes == null || purposes.isEmpty()) {
            return "";
        }
        // The highest numeric key sets the length of the result; keys that are not integers, and
        // zero or negative ones, never raise it.
        int max = 0;
        for (String key : purposes.keySet()) {
            try {
                max = Math.max(max, Integer.parseInt(key));
            } catch (NumberFormatException ignored) {
                // not a numbered purpose
            }
        }
        StringBuilder bits = new StringBuilder();
        // An id with no entry, or with a false or null value, gives '0':
        // {"1":true,"3":true,"4":false} has max 4 and becomes "1010".
        for (int id = 1; id <= max; id++) {
            bits.append(Boolean.TRUE.equals(purposes.get(Integer.toString(id))) ? '1' : '0');
        }
        return bits.toString();
    }
}
