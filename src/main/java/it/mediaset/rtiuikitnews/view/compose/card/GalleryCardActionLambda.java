package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import kotlin.Unit;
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
        // 0 is the full-screen gallery's play button, every other value the standard one's; both
        // toggle the playing state.
        GalleryCardExtKt.togglePlaying(this.scope, this.listener);
        return Unit.INSTANCE;
    }
}
