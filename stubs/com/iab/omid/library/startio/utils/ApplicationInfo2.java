// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// the app's package name, reported with measurements.
package com.iab.omid.library.startio.utils;

import android.content.Context;

public final class ApplicationInfo2 {
    public static String packageName;

    private ApplicationInfo2() {
    }

    public static void initialize(Context context) {
        packageName = context.getPackageName();
    }
}
