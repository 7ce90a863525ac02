// Stand-in for Huawei HMS core (com.huawei.hms.*, not served by any registry): this device has no
// Huawei Mobile Services.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        // Always missing, whatever the device; Huawei's own check queries it.
        return ConnectionResult.SERVICE_MISSING;
    }
}
