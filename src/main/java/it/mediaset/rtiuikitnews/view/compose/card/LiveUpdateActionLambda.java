package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;

import kotlin.Unit;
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
        // 0 heading leaf, 1 opening small, 2 opening special, any other value opening standard: each
        // card's live update row hands its update to the card's click handler.
        this.onAction.invoke(this.update);
        return Unit.INSTANCE;
    }
}
