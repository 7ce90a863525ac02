// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): an internal (obfuscated) helper; a(listener, banner, context)
// tells the listener that the banner loaded.
package com.startapp.sdk.internal;

import android.content.Context;
import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

public final class m1 {
    private m1() {
    }

    public static void a(BannerListener listener, View banner, Context context) {
        if (listener != null) {
            listener.onReceiveAd(banner);
        }
    }
}
