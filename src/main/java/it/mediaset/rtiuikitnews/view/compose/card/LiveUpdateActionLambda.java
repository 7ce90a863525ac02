package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that forwards one live update to the click handler of the card chosen by kind.
 */
public final class LiveUpdateActionLambda implements Function0 {
    // Selects which card's live update handler invoke() calls.
    public final int kind;
    public final Function1 onAction;
    public final LiveUpdate update;

    public LiveUpdateActionLambda(Function1 onAction, LiveUpdate update, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.update = update;
    }

    @Override
    public final Object invoke() {
        // 0 heading leaf, 1 opening small, 2 opening special; any other value goes to opening
        // standard.
        switch (this.kind) {
            case 0:
                return HeadingLeafExtKt.onLiveUpdateClicked(this.onAction, this.update);
            case 1:
                return OpeningSmallExtKt.onLiveUpdateClicked(this.onAction, this.update);
            case 2:
                return OpeningSpecialExtKt.onLiveUpdateClicked(this.onAction, this.update);
            default:
                return OpeningStandardExtKt.onLiveUpdateClicked(this.onAction, this.update);
        }
    }
}
