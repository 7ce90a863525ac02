// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the bridge of a banner ad, which the
// ad can resize or expand over the screen and close again. A holds the expanded banners; a whether
// positions are reported; q/x the banner's original parent and layout; r the background view while
// expanded; s the running animation; t,u,v,w the original position and size; y,z the animation's start
// and end. G()/I() tell the ad its new/restored layout, J/p/e report position and size, P reads an
// animator's progress.
package com.amazon.device.ads;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DTBAdMRAIDBannerController extends DTBAdMRAIDController {
    public static final ArrayList<WeakReference<DTBAdMRAIDBannerController>> A = new ArrayList<>();

    public boolean a = true;
    public ViewGroup q;
    public View r;
    public ObjectAnimator s;
    public int t;
    public int u;
    public int v;
    public int w;
    public ViewGroup.LayoutParams x;
    public AnimationPoint y;
    public AnimationPoint z;
    private float animationProgress;

    public DTBAdMRAIDBannerController(DTBAdView webView) {
        super(webView);
    }

    /** Set by the animators ("animationProgress"): moves and sizes the banner between y and z. */
    public void setAnimationProgress(float progress) {
        animationProgress = progress;
        if (o == null || y == null || z == null) {
            return;
        }
        ViewGroup.LayoutParams params = o.getLayoutParams();
        if (params != null) {
            params.width = (int) (y.d + (z.d - y.d) * progress);
            params.height = (int) (y.c + (z.c - y.c) * progress);
            o.setLayoutParams(params);
        }
        o.setX(y.a + (z.a - y.a) * progress);
        o.setY(y.b + (z.b - y.b) * progress);
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    /** The animator's current progress. */
    public Float P(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        return value instanceof Float ? (Float) value : Float.valueOf(animationProgress);
    }

    /** Tells the ad its size in dp. */
    public void p(int width, int height) {
        i("window.mraidBridge && window.mraidBridge.property.setCurrentSize(" + width + ", " + height + ");");
    }

    /** Tells the ad its position in dp. */
    public void e(int x, int y) {
        i("window.mraidBridge && window.mraidBridge.property.setCurrentPosition(" + DTBAdUtil.f(x) + ", "
                + DTBAdUtil.f(y) + ");");
    }

    /** Tells the ad its expanded position on screen (pixels) and size (dp). */
    public void J(int x, int y, float width, float height) {
        i("window.mraidBridge && window.mraidBridge.property.setExpandedPosition(" + DTBAdUtil.f(x) + ", "
                + DTBAdUtil.f(y) + ", " + width + ", " + height + ");");
    }

    /** Before a resize: the ad may now scroll in its new frame. */
    public void G() {
        if (o != null) {
            o.setScrollEnabled(true);
        }
    }

    /** After a close: the banner is back in its frame. */
    public void I() {
        if (o != null) {
            o.setX(0);
            o.setY(0);
        }
    }

    /** a and b the position, c the height and d the width, as the SDK's runnables read them. */
    public static class AnimationPoint {
        public int a;
        public int b;
        public int c;
        public int d;

        public AnimationPoint(int x, int y, int width, int height) {
            this.a = x;
            this.b = y;
            this.c = height;
            this.d = width;
        }
    }

    /** The transparent view an expanded banner lies on. */
    public static class BackgroundView extends LinearLayout {
        public BackgroundView(Context context) {
            super(context);
        }
    }
}
