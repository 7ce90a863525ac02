/*
 * Reads the captured live update bundle at each invocation, so repeated calls reflect the bundle's
 * current values rather than those at construction.
 */
package it.mediaset.rtiuikitnews.view.compose.container;

import it.mediaset.rtiuikitcore.utils.BooleanExtensionsKt;

import kotlin.jvm.functions.Function0;

// Live update bundle queries (the live update card's derived states); mode selects which value
// is computed.
public final class LiveUpdateLambda implements Function0 {
    public final int mode;
    public final LiveUpdateBundle bundle;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return bundle.isPlayingVideo();

            case 1:
                // A null milestone is handed to safe with false as the fallback.
                return BooleanExtensionsKt.safe(bundle.getLiveUpdate().getMilestone(), false);

            default:
                // A null title becomes the empty string, so callers never receive null in this
                // mode.
                String title = bundle.getLiveUpdate().getTitle();
                return title != null ? title : "";
        }
    }

    public LiveUpdateLambda(final LiveUpdateBundle bundle, final int mode) {
        this.mode = mode;
        this.bundle = bundle;
    }
}
