/*
 * Update listener that finishes an MRAID expand when the animator's progress, read through P, is
 * exactly 1.0. It passes the stored int b and 0 to e, sizes through p from the end point z and
 * enters the EXPANDED state. It then sends an "expand" event, clears the animator reference s and
 * turns on scrolling for view o.
 */
package com.amazon.device.ads;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class d implements ValueAnimator.AnimatorUpdateListener {
    public final DTBAdMRAIDBannerController a;
    public final int b;

    public d(DTBAdMRAIDBannerController dTBAdMRAIDBannerController, int i, boolean z) {
        this.a = dTBAdMRAIDBannerController;
        this.b = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ArrayList arrayList = DTBAdMRAIDBannerController.A;
        DTBAdMRAIDBannerController dTBAdMRAIDBannerController = this.a;
        if (dTBAdMRAIDBannerController.P(valueAnimator).floatValue() == 1.0f) {
            dTBAdMRAIDBannerController.e(this.b, 0);
            dTBAdMRAIDBannerController.p(DTBAdUtil.f(dTBAdMRAIDBannerController.z.d), DTBAdUtil.f(dTBAdMRAIDBannerController.z.c));
            dTBAdMRAIDBannerController.K(MraidStateType.EXPANDED);
            dTBAdMRAIDBannerController.g("expand");
            dTBAdMRAIDBannerController.s = null;
            dTBAdMRAIDBannerController.o.a(true);
            dTBAdMRAIDBannerController.o.setScrollEnabled(true);
        }
    }
}
