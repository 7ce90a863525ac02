/*
 * A bottom-sheet dialog, themed with BottomSheetTheme, that opens its sheet fully expanded when it
 * starts and skips the collapsed state.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import it.obvara.tgcom.R;

class ChangeCamHelper$1 extends BottomSheetDialog {

    public final ViewGroup container;

    public ChangeCamHelper$1(final @NonNull Context context, final ViewGroup container) {
        super(context, R.style.BottomSheetTheme);
        this.container = container;
    }

    @Override
    public final void onStart() {
        // The container must already be placed in the sheet before onStart runs, because its
        // parent is the view that BottomSheetBehavior.from reads the behavior from.
        final ViewParent parent = container.getParent();
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) parent);
        mBehavior.setSkipCollapsed(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
