package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that passes the captured link and callback to one of two heading-leaf link handlers.
 */
public final class LinkActionLambda implements Function0 {
    // Selects which link handler invoke() calls.
    public final int kind;
    public final Link link;
    public final Function1 onAction;

    public LinkActionLambda(Link link, Function1 onAction, int kind) {
        this.kind = kind;
        this.link = link;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // 0 is the heading's tag click, every other value its link click; both hand the link to
        // the click handler.
        this.onAction.invoke(this.link);
        return Unit.INSTANCE;
    }
}
