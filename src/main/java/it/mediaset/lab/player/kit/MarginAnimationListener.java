/*
 * Animates the four FrameLayout margins of an ad view and a skin view together. On each frame,
 * every margin is interpolated between its start and end value using the animator's current value,
 * and both views get the same four margins. Either view may be null and is then skipped.
 */
package it.mediaset.lab.player.kit;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startLeft;
    public final int endLeft;
    public final int startTop;
    public final int endTop;
    public final int startRight;
    public final int endRight;
    public final int startBottom;
    public final int endBottom;
    public final View adView;
    public final View skinView;

    public MarginAnimationListener(int startLeft, int endLeft, int startTop, int endTop, int startRight, int endRight, int startBottom, int endBottom, View adView, View skinView) {
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startTop = startTop;
        this.endTop = endTop;
        this.startRight = startRight;
        this.endRight = endRight;
        this.startBottom = startBottom;
        this.endBottom = endBottom;
        this.adView = adView;
        this.skinView = skinView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, so the animator has to produce float values, for
        // example one built with ofFloat(0f, 1f); any other type throws ClassCastException.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        int startLeft = this.startLeft;
        // This is linear interpolation truncated toward zero: with startLeft 0, endLeft 100 and a
        // value of 0.255, leftMargin is (int) 25.5 = 25. A value of 0 gives the start margin and 1
        // gives the end margin.
        int leftMargin = (int) ((endLeft - startLeft) * floatValue + startLeft);
        int startTop = this.startTop;
        int topMargin = (int) ((endTop - startTop) * floatValue + startTop);
        int startRight = this.startRight;
        int rightMargin = (int) ((endRight - startRight) * floatValue + startRight);
        int startBottom = this.startBottom;
        int bottomMargin = (int) ((endBottom - startBottom) * floatValue + startBottom);
        View adView = this.adView;
        if (adView != null) {
            // The cast requires the view's parent to supply FrameLayout.LayoutParams. Setting the
            // params back on the view is what makes the changed margins take effect in a new
            // layout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            layoutParams.rightMargin = rightMargin;
            layoutParams.bottomMargin = bottomMargin;
            adView.setLayoutParams(layoutParams);
        }
        View skinView = this.skinView;
        if (skinView != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) skinView.getLayoutParams();
            layoutParams2.leftMargin = leftMargin;
            layoutParams2.topMargin = topMargin;
            layoutParams2.rightMargin = rightMargin;
            layoutParams2.bottomMargin = bottomMargin;
            skinView.setLayoutParams(layoutParams2);
        }
    }
}
