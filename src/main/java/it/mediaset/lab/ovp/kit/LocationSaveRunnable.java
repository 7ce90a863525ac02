/*
 * Persists a location as JSON under the "location" key of the storage's SharedPreferences when
 * run, using the storage's own Gson instance.
 */
package it.mediaset.lab.ovp.kit;

import android.content.SharedPreferences;

import it.mediaset.lab.sdk.internal.Location;

// Serializes the location and writes it to the storage's preferences.
public final class LocationSaveRunnable implements Runnable {
    public final SharedPrefOVPKitStorage storage;
    public final Object location;

    public LocationSaveRunnable(SharedPrefOVPKitStorage sharedPrefOVPKitStorage, Object location) {
        this.storage = sharedPrefOVPKitStorage;
        this.location = location;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SharedPrefOVPKitStorage storage = this.storage;
        // Serializes with Location as the declared type, so the stored JSON follows that class
        // even though the field is typed Object.
        String json = storage.gson.toJson(this.location, Location.class);
        SharedPreferences.Editor editor = storage.getPreferences().edit();
        editor.putString("location", json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // run returns without waiting on disk I/O.
        editor.apply();
    }
}
