/*
 * Binds a callback and a poll option into a no-argument action. The variant picks the click,
 * select, vote or result-click handler, and each handler gets the same two values. Its return
 * value is the action's result. Any value other than 0, 1 or 2 goes to the result-click handler.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitcore.model.graphql.other.PollOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PollOptionAction implements Function0 {
    // Selects which poll option handler is invoked
    public final int variant;
    public final Function1 callback;
    public final PollOption option;

    public PollOptionAction(Function1 callback, PollOption option, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.option = option;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                return PollCardExtKt.onPollOptionClick(callback, option);
            case 1:
                return PollCardExtKt.onPollOptionSelect(callback, option);
            case 2:
                return PollCardExtKt.onPollOptionVote(callback, option);
            default:
                return PollCardExtKt.onPollOptionResultClick(callback, option);
        }
    }
}
