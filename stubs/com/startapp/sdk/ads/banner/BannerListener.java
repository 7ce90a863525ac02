// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): told of a banner's events.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
