// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the SDK's registration: d the
// application context (set by getInstance).
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    public static Context d;
    private static AdRegistration instance;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        d = context.getApplicationContext();
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }
}
