// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// Its logger: writes to android.util.Log when debug mode is on (errors always).
package com.gigya.android.sdk;

import android.util.Log;

public class GigyaLogger {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public static void debug(String tag, String message) {
        if (debugMode) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
