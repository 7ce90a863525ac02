/*
 * Stores the last Location as JSON in a private SharedPreferences file named "rti-lab-ovp-kit".
 * getLocation hands the read to KitCallable with kind 4, which parses the "location" entry with
 * the shared Gson, and saveLocation hands the write to LocationSaveRunnable. Both run only when
 * the returned source is subscribed.
 */
package it.mediaset.lab.ovp.kit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Location;

class SharedPrefOVPKitStorage implements OVPKitStorage {
    public final Context context;
    public final Gson gson;
    /**
     * Created on first use by getPreferences; volatile lets the double-checked locking publish it
     * to other threads.
     */
    public volatile SharedPreferences preferences;

    public SharedPrefOVPKitStorage(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public final SingleFromCallable<Optional<Location>> getLocation() {
        KitCallable kitCallable = new KitCallable(this, 4);
        return new SingleFromCallable(kitCallable);
    }

    @Override
    public final CompletableFromRunnable saveLocation(Location location) {
        LocationSaveRunnable locationSaveRunnable = new LocationSaveRunnable(this, location);
        return new CompletableFromRunnable(locationSaveRunnable);
    }

    /**
     * The unsynchronized check skips the lock once the preferences exist, and the second check
     * inside the lock stops two threads from both opening the file.
     */
    public final SharedPreferences getPreferences() {
        if (preferences == null) {
            synchronized (this) {
                if (preferences == null)
                    preferences = context.getSharedPreferences("rti-lab-ovp-kit", Context.MODE_PRIVATE);
            }
        }
        return preferences;
    }
}
