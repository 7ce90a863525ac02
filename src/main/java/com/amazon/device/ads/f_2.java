/*
 * Runnable that starts the animation closing a resized or expanded ad, with code a choosing
 * between two variants. Each variant swaps the start point y and the end point z so the animation
 * runs backward, and removes the extra view b. It then runs an "animationProgress" animator from 0
 * to 1 over c milliseconds, whose c_2 listener finishes the close; flag d is passed on to that
 * listener. Code 0 pairs with c_2 code 1, and any other code pairs with c_2 code 0.
 */
package com.amazon.device.ads;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class f_2 implements Runnable {
    public final int a;
    public final DTBAdMRAIDBannerController b;
    public final int c;
    public final boolean d;

    public f_2(DTBAdMRAIDBannerController dTBAdMRAIDBannerController, int i, boolean z, int i2) {
        this.a = i2;
        this.b = dTBAdMRAIDBannerController;
        this.c = i;
        this.d = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        boolean z = this.d;
        int i2 = this.c;
        DTBAdMRAIDBannerController dTBAdMRAIDBannerController = this.b;
        switch (i) {
            case 0:
                DTBAdMRAIDBannerController.AnimationPoint animationPoint = dTBAdMRAIDBannerController.y;
                dTBAdMRAIDBannerController.y = dTBAdMRAIDBannerController.z;
                dTBAdMRAIDBannerController.z = animationPoint;
                // Code 0 then rewrites the new end point, which is the old start object, from the
                // size v, w and the offset t, u that e saved before the first resize.
                animationPoint.c = dTBAdMRAIDBannerController.w;
                animationPoint.d = dTBAdMRAIDBannerController.v;
                animationPoint.a = dTBAdMRAIDBannerController.t;
                animationPoint.b = dTBAdMRAIDBannerController.u;
                ViewGroup viewGroup = (ViewGroup) dTBAdMRAIDBannerController.o.getParent();
                LinearLayout linearLayout = dTBAdMRAIDBannerController.b;
                // Here b is removed from o's current parent, while the other branch removes b from
                // b's own parent and clears b only when that parent exists.
                if (linearLayout != null) {
                    viewGroup.removeView(linearLayout);
                    dTBAdMRAIDBannerController.b = null;
                }
                dTBAdMRAIDBannerController.s = ObjectAnimator.ofFloat(dTBAdMRAIDBannerController, "animationProgress", 0.0f, 1.0f);
                dTBAdMRAIDBannerController.s.addUpdateListener(new c_2(dTBAdMRAIDBannerController, viewGroup, z, 1));
                dTBAdMRAIDBannerController.s.setDuration(i2);
                dTBAdMRAIDBannerController.s.start();
                return;
            default:
                DTBAdMRAIDBannerController.AnimationPoint animationPoint2 = dTBAdMRAIDBannerController.y;
                dTBAdMRAIDBannerController.y = dTBAdMRAIDBannerController.z;
                dTBAdMRAIDBannerController.z = animationPoint2;
                ViewGroup viewGroup2 = (ViewGroup) dTBAdMRAIDBannerController.o.getParent();
                View view = dTBAdMRAIDBannerController.b;
                if (view != null) {
                    ViewGroup parent3 = (ViewGroup) view.getParent();
                    if (parent3 != null) {
                        parent3.removeView(dTBAdMRAIDBannerController.b);
                        dTBAdMRAIDBannerController.b = null;
                    }
                }
                dTBAdMRAIDBannerController.s = ObjectAnimator.ofFloat(dTBAdMRAIDBannerController, "animationProgress", 0.0f, 1.0f);
                dTBAdMRAIDBannerController.s.addUpdateListener(new c_2(dTBAdMRAIDBannerController, viewGroup2, z, 0));
                dTBAdMRAIDBannerController.s.setDuration(i2);
                dTBAdMRAIDBannerController.s.start();
                return;
        }
    }
}
