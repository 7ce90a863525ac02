/*
 * Wraps AdvertisingIdClient so that callers get an AdInfo value instead of the Play services type.
 * The lookup blocks while it waits on Play services, and any failure there propagates as the
 * declared Exception.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the device's advertising id from Google Play services. Blocking: call it off the main
 * thread (AdvertisingTask does).
 */
public final class RTIAdvertisingIdClient {

    /**
     * No instances are made; the class only holds the static lookup.
     */
    private RTIAdvertisingIdClient() {
    }

    public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        // Both values are copied once, and AdInfo cannot change, so a later change of the id or of
        // the limit setting needs a new lookup.
        return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }

    public static final class AdInfo {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        /**
         * Package-private, so only this package creates AdInfo values.
         */
        AdInfo(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
