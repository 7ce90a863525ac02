// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): the SDK's entry point. Registration keeps the key; no
// recommendation server is asked.
package com.fentario.OBSDK;

import android.content.Context;

public final class Outbrain {
    private static String appKey;

    private Outbrain() {
    }

    public static void register(Context context, String appKey) {
        Outbrain.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }
}
