/*
 * Runnable that starts the MRAID resize animation for a DTBAdMRAIDBannerController. It works from
 * the requested offset (b, c) and size (d, e). Unless f is set, it clamps that box into the
 * container that DTBAdUtil.c returns for view o, records the start point y and end point z, and
 * animates with a b listener that applies the result on the last frame.
 */
package com.amazon.device.ads;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class e implements Runnable {
    public final DTBAdMRAIDBannerController a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final boolean f;

    public e(DTBAdMRAIDBannerController dTBAdMRAIDBannerController, int i, int i2, int i3, int i4, boolean z) {
        this.a = dTBAdMRAIDBannerController;
        this.b = i;
        this.c = i2;
        this.d = i3;
        this.e = i4;
        this.f = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList = DTBAdMRAIDBannerController.A;
        DTBAdMRAIDBannerController dTBAdMRAIDBannerController = this.a;
        ViewGroup viewGroup = DTBAdUtil.c(dTBAdMRAIDBannerController.o);
        // When no container is found, no animation starts; n reports the error and a "resize"
        // event is still sent through g.
        if (viewGroup != null) {
            dTBAdMRAIDBannerController.G();
            int[] iArr = new int[2];
            dTBAdMRAIDBannerController.o.getLocationInWindow(iArr);
            int[] iArr2 = new int[2];
            viewGroup.getLocationInWindow(iArr2);
            ViewGroup viewGroup2 = dTBAdMRAIDBannerController.q;
            // Only the first resize, while q is unset, records o's size, its offset from the
            // container, its parent and its layout params, and then detaches o. Later resizes
            // reuse these values, so t and u stay the offset from before the first resize.
            if (viewGroup2 == null) {
                float x = dTBAdMRAIDBannerController.o.getX();
                float y = dTBAdMRAIDBannerController.o.getY();
                dTBAdMRAIDBannerController.v = dTBAdMRAIDBannerController.o.getWidth();
                dTBAdMRAIDBannerController.w = dTBAdMRAIDBannerController.o.getHeight();
                // This is the offset in window coordinates: o at (120, 300) and the container at
                // (0, 80) give t = 120 and u = 220.
                dTBAdMRAIDBannerController.t = iArr[0] - iArr2[0];
                dTBAdMRAIDBannerController.u = iArr[1] - iArr2[1];
                dTBAdMRAIDBannerController.q = (ViewGroup) dTBAdMRAIDBannerController.o.getParent();
                dTBAdMRAIDBannerController.x = dTBAdMRAIDBannerController.o.getLayoutParams();
                dTBAdMRAIDBannerController.o.getClass();
                dTBAdMRAIDBannerController.q.removeView(dTBAdMRAIDBannerController.o);
            }
            int height = viewGroup.getHeight();
            int width = viewGroup.getWidth();
            // The requested offsets are converted by DTBAdUtil.g and added to the saved origin t,
            // u.
            int g = dTBAdMRAIDBannerController.t + DTBAdUtil.g(this.b);
            int g2 = dTBAdMRAIDBannerController.u + DTBAdUtil.g(this.c);
            boolean z = this.f;
            // Unless f is set, the left edge is clamped to 0..width-20 and the top to
            // 0..height-20; for example, a left of 1200 in a container 1080 wide becomes 1060.
            if (!z) {
                if (g > width - 20) {
                    g = width - 20;
                }
                if (g < 0) {
                    g = 0;
                }
                if (g2 > height - 20) {
                    g2 = height - 20;
                }
                if (g2 < 0) {
                    g2 = 0;
                }
            }
            // The start point is o's current offset and size, taken before o moves.
            dTBAdMRAIDBannerController.y = new DTBAdMRAIDBannerController.AnimationPoint(iArr[0] - iArr2[0], iArr[1] - iArr2[1], dTBAdMRAIDBannerController.o.getWidth(), dTBAdMRAIDBannerController.o.getHeight());
            int g3 = DTBAdUtil.g(this.d);
            int g4 = DTBAdUtil.g(this.e);
            // Without f, the size is cut so that the box ends at the container edge: a left of
            // 1060 and a width of 300 in a container 1080 wide give a width of 20, and negative
            // results become 0.
            if (!z) {
                if (g + g3 >= width) {
                    g3 = width - g;
                }
                if (g3 < 0) {
                    g3 = 0;
                }
                if (g2 + g4 >= height) {
                    g4 = height - g2;
                }
                if (g4 < 0) {
                    g4 = 0;
                }
            }
            // If o is not yet a child of the container, for example after the detach above, it is
            // added with margins at the start point and its current size.
            if (dTBAdMRAIDBannerController.o.getParent() != viewGroup) {
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(dTBAdMRAIDBannerController.o.getWidth(), dTBAdMRAIDBannerController.o.getHeight());
                DTBAdMRAIDBannerController.AnimationPoint animationPoint = dTBAdMRAIDBannerController.y;
                marginLayoutParams.leftMargin = animationPoint.a;
                marginLayoutParams.topMargin = animationPoint.b;
                viewGroup.addView(dTBAdMRAIDBannerController.o, marginLayoutParams);
            }
            dTBAdMRAIDBannerController.z = new DTBAdMRAIDBannerController.AnimationPoint(g, g2, g3, g4);
            float f = DTBAdUtil.f(g3);
            float f2 = DTBAdUtil.f(g4);
            // When flag a is set, J receives o's screen position and the new size passed through
            // DTBAdUtil.f.
            if (dTBAdMRAIDBannerController.a) {
                int[] iArr3 = new int[2];
                dTBAdMRAIDBannerController.o.getLocationOnScreen(iArr3);
                dTBAdMRAIDBannerController.J(iArr3[0], iArr3[1], f, f2);
            }
            // The animator drives the controller's "animationProgress" property from 0 to 1 over
            // 500 ms, and b applies the clamped size and position on the last frame.
            dTBAdMRAIDBannerController.s = ObjectAnimator.ofFloat(dTBAdMRAIDBannerController, "animationProgress", 0.0f, 1.0f);
            dTBAdMRAIDBannerController.s.addUpdateListener(new b(dTBAdMRAIDBannerController, g3, g4, g, g2));
            dTBAdMRAIDBannerController.s.setDuration(500L);
            dTBAdMRAIDBannerController.s.start();
            return;
        }
        dTBAdMRAIDBannerController.n("resize", "rootview doesn't exist");
        dTBAdMRAIDBannerController.g("resize");
    }
}
