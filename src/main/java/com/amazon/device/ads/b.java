/*
 * Update listener that finishes an MRAID resize once the animator's progress, read through P, is
 * exactly 1.0. e creates it with the final width, height, left and top, in that order, as b, c, d
 * and e.
 */
package com.amazon.device.ads;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class b implements ValueAnimator.AnimatorUpdateListener {
    public final DTBAdMRAIDBannerController a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public b(DTBAdMRAIDBannerController controller, int i, int i2, int i3, int i4) {
        this.a = controller;
        this.b = i;
        this.c = i2;
        this.d = i3;
        this.e = i4;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ArrayList arrayList = DTBAdMRAIDBannerController.A;
        DTBAdMRAIDBannerController dTBAdMRAIDBannerController = this.a;
        // Earlier frames do nothing, so every state change here happens once, on the last frame.
        if (dTBAdMRAIDBannerController.P(valueAnimator).floatValue() == 1.0f) {
            int i = this.b;
            dTBAdMRAIDBannerController.p(DTBAdUtil.f(i), DTBAdUtil.f(this.c));
            dTBAdMRAIDBannerController.G();
            // This passes the right edge and the top: a left of 40 and a width of 300 give 340.
            dTBAdMRAIDBannerController.e(this.d + i, this.e);
            dTBAdMRAIDBannerController.g("resize");
            dTBAdMRAIDBannerController.K(MraidStateType.RESIZED);
            dTBAdMRAIDBannerController.s = null;
            dTBAdMRAIDBannerController.o.a(true);
        }
    }
}
