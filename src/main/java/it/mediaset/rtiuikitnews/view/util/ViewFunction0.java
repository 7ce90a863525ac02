/*
 * Defers one of two static calls that take the captured View. Kind 0 uses
 * PlayerHolder$getPlayerWrapper$3$1 and any other value uses
 * PlayerHolder$requestAndAttachPlayerView$2$2; each invoke repeats the call.
 */
package it.mediaset.rtiuikitnews.view.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewFunction0 implements Function0 {
    // Selects which description runs on invoke.
    public final int kind;
    public final View view;

    public ViewFunction0(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerHolder$getPlayerWrapper$3$1.describeVisibleView(this.view);
            default:
                return PlayerHolder$requestAndAttachPlayerView$2$2.describeVisibleView(this.view);
        }
    }
}
