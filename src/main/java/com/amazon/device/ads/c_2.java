/*
 * Update listener that finishes an MRAID close once the animator's progress, read through P, is
 * exactly 1.0. It takes view o out of the container it was animated in, puts it back into its
 * saved parent q with the saved layout params x, returns to the DEFAULT state and sends a "close"
 * event. Code a picks one of two variants, matching the two branches of f_2 that create it. Both
 * variants clear q and the animator reference s, so the next resize in e captures the parent
 * again.
 */
package com.amazon.device.ads;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class c_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final DTBAdMRAIDBannerController b;
    public final ViewGroup c;
    public final boolean d;

    public c_2(DTBAdMRAIDBannerController dTBAdMRAIDBannerController, ViewGroup viewGroup, boolean z, int i) {
        this.a = i;
        this.b = dTBAdMRAIDBannerController;
        this.c = viewGroup;
        this.d = z;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.a;
        MraidStateType mraidStateType = MraidStateType.DEFAULT;
        boolean z = this.d;
        ViewGroup viewGroup = this.c;
        DTBAdMRAIDBannerController dTBAdMRAIDBannerController = this.b;
        // Code 0 also removes the extra view r from its parent and sizes through p from y. Any
        // other code skips r, invalidates o and sizes from z.
        switch (i) {
            case 0:
                ArrayList arrayList = DTBAdMRAIDBannerController.A;
                if (dTBAdMRAIDBannerController.P(valueAnimator).floatValue() == 1.0f) {
                    dTBAdMRAIDBannerController.o.getClass();
                    viewGroup.removeView(dTBAdMRAIDBannerController.o);
                    // After this, y and z refer to the same AnimationPoint object, so the p call
                    // below reads the end point.
                    dTBAdMRAIDBannerController.y = dTBAdMRAIDBannerController.z;
                    if (dTBAdMRAIDBannerController.r != null) {
                        ((ViewGroup) dTBAdMRAIDBannerController.r.getParent()).removeView(dTBAdMRAIDBannerController.r);
                        dTBAdMRAIDBannerController.r = null;
                        dTBAdMRAIDBannerController.p(DTBAdUtil.f(dTBAdMRAIDBannerController.y.d), DTBAdUtil.f(dTBAdMRAIDBannerController.y.c));
                    }
                    if (dTBAdMRAIDBannerController.x != null) {
                        // e captures x together with q, so q is non-null here; if x were set while
                        // q was null, this would throw NullPointerException.
                        dTBAdMRAIDBannerController.q.addView(dTBAdMRAIDBannerController.o, dTBAdMRAIDBannerController.x);
                        dTBAdMRAIDBannerController.q.requestLayout();
                    }
                    dTBAdMRAIDBannerController.I();
                    dTBAdMRAIDBannerController.K(mraidStateType);
                    dTBAdMRAIDBannerController.o.setScrollEnabled(false);
                    dTBAdMRAIDBannerController.g("close");
                    // q is cleared only after the re-add, because the re-add needs it; a null q
                    // makes the next resize in e record the parent and layout again.
                    dTBAdMRAIDBannerController.q = null;
                    dTBAdMRAIDBannerController.s = null;
                    // z decides whether o is blanked and an "unload" event is sent 500 ms later
                    // (a_2 code 1); the a_2 code 2 call on o runs after 100 ms either way.
                    if (z) {
                        new Handler().postDelayed(new a_2(dTBAdMRAIDBannerController, 1), 500L);
                    }
                    new Handler().postDelayed(new a_2(dTBAdMRAIDBannerController, 2), 100L);
                    return;
                }
                return;
            default:
                ArrayList arrayList2 = DTBAdMRAIDBannerController.A;
                if (dTBAdMRAIDBannerController.P(valueAnimator).floatValue() == 1.0f) {
                    dTBAdMRAIDBannerController.o.getClass();
                    viewGroup.removeView(dTBAdMRAIDBannerController.o);
                    dTBAdMRAIDBannerController.y = dTBAdMRAIDBannerController.z;
                    if (dTBAdMRAIDBannerController.x != null) {
                        dTBAdMRAIDBannerController.q.addView(dTBAdMRAIDBannerController.o, dTBAdMRAIDBannerController.x);
                        dTBAdMRAIDBannerController.q.requestLayout();
                    }
                    dTBAdMRAIDBannerController.o.invalidate();
                    dTBAdMRAIDBannerController.I();
                    dTBAdMRAIDBannerController.q = null;
                    dTBAdMRAIDBannerController.p(DTBAdUtil.f(dTBAdMRAIDBannerController.z.d), DTBAdUtil.f(dTBAdMRAIDBannerController.z.c));
                    dTBAdMRAIDBannerController.K(mraidStateType);
                    dTBAdMRAIDBannerController.s = null;
                    dTBAdMRAIDBannerController.g("close");
                    if (z) {
                        // The delays are the same as in branch 0, with a_2 codes 3 and 4, which do
                        // the same work as codes 1 and 2.
                        new Handler().postDelayed(new a_2(dTBAdMRAIDBannerController, 3), 500L);
                    }
                    new Handler().postDelayed(new a_2(dTBAdMRAIDBannerController, 4), 100L);
                    return;
                }
                return;
        }
    }
}
