/*
 * Coordinator behavior that accepts only vertical nested scrolls and moves the footer by each
 * scroll delta before the content scrolls. It keeps the footer between fully shown and fully
 * hidden.
 */
package it.mediaset.rtisdk.view.webview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Footer that slides out of sight while the page scrolls down and comes back as soon as it
 * scrolls up.
 */
public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Clamped to 0..height: with height 56 and translation 50, dy 20 gives 56 (hidden), and dy
        // -30 then gives 26. consumed is left untouched, so the content still scrolls the full
        // distance.
        float translation = child.getTranslationY() + dy;
        child.setTranslationY(Math.max(0f, Math.min(child.getHeight(), translation)));
    }
}
