/*
 * Handles a boolean close request from the gallery card. On true, it asks the host activity for
 * portrait orientation and then dismisses the dialog with dismissAllowingStateLoss, which does not
 * throw when state has already been saved. False does nothing.
 */
package com.veldevik.tgcom.ui.gallery;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GalleryDismissCallback implements Function1 {
    public final GalleryFullScreenDialogFragment fragment;

    public GalleryDismissCallback(GalleryFullScreenDialogFragment galleryFullScreenDialogFragment) {
        this.fragment = galleryFullScreenDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean shouldClose = ((Boolean) obj).booleanValue();
        if (shouldClose) {
            GalleryFullScreenDialogFragment galleryFullScreenDialogFragment = this.fragment;
            Activity activity = galleryFullScreenDialogFragment.getActivity();
            // A detached fragment has no activity, so the orientation request is skipped, but the
            // dismissal still runs.
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            galleryFullScreenDialogFragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
