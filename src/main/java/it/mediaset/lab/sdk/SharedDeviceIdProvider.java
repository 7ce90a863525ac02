/*
 * Produces the shared device id: it reads the advertising id, turns a failed or empty lookup into
 * "", and hands the string to DeviceIdSingleFactory with kind 0.
 */
package it.mediaset.lab.sdk;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCache;

/**
 * The device id shared by the apps of one publisher: the Android id, which apps signed with the
 * same key share; the advertising id stands in when the Android id is missing. Made once and
 * kept; a failure is retried on the next request.
 */
public class SharedDeviceIdProvider {

    public final Context context;

    /** Set and cleared by DeviceIdSingleFactory. */
    public volatile SingleCache deviceIdCache;

    public SharedDeviceIdProvider(Context context) {
        // Keeps the application context when one exists, so the provider does not hold on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Single<String> getSharedDeviceId() {
        // A failed advertising id lookup becomes an empty Optional instead of an error, so
        // DeviceIdSingleFactory always receives a string.
        return RTILabSDK.getAdvertisingId(context)
                .onErrorReturnItem((Optional<String>) Optional.EMPTY)
                .map(adId -> adId.orElse(""))
                .flatMap(new DeviceIdSingleFactory(this, 0));
    }
}
