package it.mediaset.lab.player.kit;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Linearly interpolates all four margins between start and end values and applies them to up to
 * two views. The views' layout params must be FrameLayout.LayoutParams.
 */
public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startLeft;
    public final int endLeft;
    public final int startTop;
    public final int endTop;
    public final int startRight;
    public final int endRight;
    public final int startBottom;
    public final int endBottom;
    public final View view;
    public final View view2;

    public MarginAnimationListener(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, View view, View view2) {
        this.startLeft = i;
        this.endLeft = i2;
        this.startTop = i3;
        this.endTop = i4;
        this.startRight = i5;
        this.endRight = i6;
        this.startBottom = i7;
        this.endBottom = i8;
        this.view = view;
        this.view2 = view2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float. Example: going from 0 to 100 at fraction 0.25 gives
        // 25; the cast to int truncates toward zero.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        int startLeft = this.startLeft;
        int i9 = (int) ((endLeft - startLeft) * floatValue + startLeft);
        int startTop = this.startTop;
        int i10 = (int) ((endTop - startTop) * floatValue + startTop);
        int startRight = this.startRight;
        int i11 = (int) ((endRight - startRight) * floatValue + startRight);
        int startBottom = this.startBottom;
        int i12 = (int) ((endBottom - startBottom) * floatValue + startBottom);
        View view = this.view;
        // Either view may be null and is then skipped; both receive identical margins.
        if (view != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = i9;
            layoutParams.topMargin = i10;
            layoutParams.rightMargin = i11;
            layoutParams.bottomMargin = i12;
            view.setLayoutParams(layoutParams);
        }
        View view2 = this.view2;
        if (view2 != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view2.getLayoutParams();
            layoutParams2.leftMargin = i9;
            layoutParams2.topMargin = i10;
            layoutParams2.rightMargin = i11;
            layoutParams2.bottomMargin = i12;
            view2.setLayoutParams(layoutParams2);
        }
    }
}
