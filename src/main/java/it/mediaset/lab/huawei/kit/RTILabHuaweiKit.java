/*
 * Plugs a Huawei Mobile Services kit into the SDK and exposes the device's Huawei advertising id.
 * Setup and initialization complete at once without doing any work. getId returns the id only when
 * HMS is available and ad tracking is not limited. It returns null when tracking is limited, and
 * an empty string when HMS is unavailable or the lookup throws IOException.
 */
package it.mediaset.lab.huawei.kit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;

import io.reactivex.Completable;

import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.HuaweiServiceInfo;
import it.mediaset.lab.sdk.internal.IAdvertisingIdClientInfo;

import java.io.IOException;

public class RTILabHuaweiKit extends RTILabKit<RTILabHuaweiKitConfig> implements IAdvertisingIdClientInfo, HuaweiServiceInfo {

    private static final String TAG = "RTILabHuaweiKit";

    public RTILabHuaweiKit(Context context, InternalBridge internalBridge, AnalyticsBridge analyticsBridge) {
        super(context, internalBridge, analyticsBridge);
    }

    @Override
    public Completable setup(@NonNull RTILabHuaweiKitConfig kitConfig) {
        // The config carries no settings, so there is nothing to apply.
        return Completable.complete();
    }

    public static RTILabHuaweiKit getInstance() {
        // Looks up the kit registered with the SDK for this class instead of creating a new one.
        return RTILabSDK.getKit(RTILabHuaweiKit.class);
    }

    @Override
    public Completable initialize() {
        return Completable.complete();
    }

    @Override
    public String getId() {
        String id = "";
        // When HMS is unavailable, the initial empty string is returned unchanged.
        if(isHmsServiceAvailable(getContext())) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
                if(!adInfo.isLimitAdTrackingEnabled()) {
                    id = adInfo.getId();
                }
                else {
                    // Ad tracking is limited: no id is exposed
                    id = null;
                }
            } catch (IOException e) {
                // An I/O failure yields an empty string, which callers can tell apart from the
                // null returned for limited tracking.
                id="";
                e.printStackTrace();
            }
        }
        return id;
    }

    @Override
    public boolean isHmsServiceAvailable(Context context) {
        // Any status other than SUCCESS counts as unavailable.
        return (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS);
    }
}
