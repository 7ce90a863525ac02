// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// its log (a = error).
package com.iab.omid.library.freewheeltv.utils;

import android.util.Log;

public final class OmidLogs {
    private OmidLogs() {
    }

    public static void a(String message) {
        Log.e("OMIDLIB", message);
    }
}
