package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that applies one accordion or expansion change to the captured MutableState.
 */
public final class MutableStateLambda implements Function0 {
    // Selects which state update invoke() applies.
    public final int kind;
    public final MutableState state;

    public MutableStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // 0 toggles the accordion and 1 expands it; any other value toggles the bottom expansion.
        switch (this.kind) {
            case 0:
                return GalleryCardExtKt.toggleAccordionState(this.state);
            case 1:
                return GalleryCardExtKt.expandAccordionState(this.state);
            default:
                return GalleryCardExtKt.toggleBottomExpanded(this.state);
        }
    }
}
