// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): an ad. The stand-in's ads are
// placeholders (see standin.PlaceholderAd).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class Ad {
    protected final Context context;

    public Ad(Context context) {
        this.context = context;
    }

    /**
     * Always true here; Start.io reports whether the ad has loaded.
     */
    public boolean isReady() {
        return true;
    }
}
