// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): a standard banner. It shows a placeholder (a
// grey block with the word "Ad"); c(banner) is the SDK's own (obfuscated) load step, which answers the
// listener's onReceiveAd.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.BannerListener;

import standin.PlaceholderAd;

public class BannerStandard extends FrameLayout {
    private BannerListener listener;
    private boolean loaded;

    public BannerStandard(Context context) {
        super(context);
    }

    public BannerStandard(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public static void c(BannerStandard banner) {
        if (!banner.loaded) {
            banner.loaded = true;
            banner.addView(PlaceholderAd.view(banner.getContext()),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (banner.listener != null) {
            banner.listener.onReceiveAd(banner);
        }
    }
}
