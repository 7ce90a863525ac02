// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk, not served by any registry): app
// foreground/background reports go nowhere.
package com.nielsen.app.sdk;

import android.content.Context;

public final class AppLaunchMeasurementManager {
    private AppLaunchMeasurementManager() {
    }

    public static void appInForeground(Context context) {
    }

    public static void appInBackground(Context context) {
    }
}
