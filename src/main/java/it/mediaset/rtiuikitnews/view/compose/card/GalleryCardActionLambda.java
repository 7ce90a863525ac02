package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Function0 that launches a gallery coroutine on the captured scope for the captured listener.
 */
public final class GalleryCardActionLambda implements Function0 {
    // Selects which gallery action invoke() runs.
    public final int kind;
    public final CoroutineScope scope;
    public final IGalleryCardInteractionListener listener;

    public GalleryCardActionLambda(IGalleryCardInteractionListener listener, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // 0 launches the full-screen coroutine; every other value launches the standard one.
        switch (this.kind) {
            case 0:
                return GalleryCardExtKt.launchFullScreenCoroutine(this.scope, this.listener);
            default:
                return GalleryCardExtKt.launchStandardCoroutine(this.scope, this.listener);
        }
    }
}
