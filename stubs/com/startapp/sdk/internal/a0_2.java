// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): an internal (obfuscated) helper; a(listener, ad, context)
// tells the listener that the ad loaded.
package com.startapp.sdk.internal;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class a0_2 {
    private a0_2() {
    }

    public static void a(AdEventListener listener, Ad ad, Context context) {
        if (listener != null) {
            listener.onReceiveAd(ad);
        }
    }
}
