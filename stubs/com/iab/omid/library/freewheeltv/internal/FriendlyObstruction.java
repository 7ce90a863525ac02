// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// a view that is not counted as covering the ad.
package com.iab.omid.library.freewheeltv.internal;

import android.view.View;

import com.iab.omid.library.freewheeltv.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;

public class FriendlyObstruction {
    public final WeakReference<View> viewReference;
    public final FriendlyObstructionPurpose purpose;
    public final String detailedReason;

    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        this.viewReference = new WeakReference<>(view);
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }
}
