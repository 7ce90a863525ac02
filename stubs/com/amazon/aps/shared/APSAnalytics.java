// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): its event log; b(severity, type, message,
// error) records an event, which goes to android.util.Log only.
package com.amazon.aps.shared;

import android.util.Log;

import com.amazon.aps.shared.analytics.APSEventSeverity;
import com.amazon.aps.shared.analytics.APSEventType;

public final class APSAnalytics {
    private APSAnalytics() {
    }

    public static void b(APSEventSeverity severity, APSEventType type, String message, Throwable error) {
        Log.w("APSAnalytics", severity + " " + type + ": " + message, error);
    }
}
