/*
 * Reads the advertising id from Google Play services and returns null when the user limits ad
 * tracking or when the lookup fails.
 */
package it.mediaset.lab.sdk.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class GmsAdvertisingIdClientInfo implements IAdvertisingIdClientInfo {

    public Context context;

    @Override
    public final String getId() {
        String adId = null;
        try {
            // This call blocks, so getId should not run on the main thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            boolean isLat = adInfo.isLimitAdTrackingEnabled();
            if (!isLat) {
                adId = adInfo.getId();
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Errors are only printed, so the caller gets null, just as with limited tracking.
            e.printStackTrace();
        }
        return adId;
    }
}
