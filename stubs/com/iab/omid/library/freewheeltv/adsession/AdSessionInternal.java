// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// one ad session: its id, the ad view and the publisher of its state.
package com.iab.omid.library.freewheeltv.adsession;

import android.view.View;

import com.iab.omid.library.startio.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class AdSessionInternal {
    public final String adSessionId = UUID.randomUUID().toString();
    public WeakReference<View> viewReference = new WeakReference<>(null);
    public AdSessionStatePublisher adSessionStatePublisher;

    public AdSessionInternal(AdSessionStatePublisher publisher) {
        this.adSessionStatePublisher = publisher;
    }

    public void registerAdView(View view) {
        viewReference = new WeakReference<>(view);
    }
}
