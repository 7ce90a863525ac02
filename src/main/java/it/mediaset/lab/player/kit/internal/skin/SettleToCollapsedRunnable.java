/*
 * When run, animates the given sheet view back to collapsed through the behavior's
 * settleToCollapsed, which needs a prior layout.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.view.View;

class SettleToCollapsedRunnable implements Runnable {

    public final CustomBottomSheetBehavior behavior;
    public final View bottomSheet;

    public SettleToCollapsedRunnable(CustomBottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        bottomSheet = view;
    }

    @Override
    public final void run() {
        behavior.settleToCollapsed(bottomSheet);
    }
}
