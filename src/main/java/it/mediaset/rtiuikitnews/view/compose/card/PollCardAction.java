/*
 * Binds a poll card view model and a callback into a no-argument action. Variant 0 runs the vote
 * handler and every other value runs the results-click handler; each receives the same two
 * captured values, and its result is the action's result.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PollCardAction implements Function0 {
    // Selects which poll card handler is invoked
    public final int variant;
    public final PollCardViewModel viewModel;
    public final Function1 callback;

    public PollCardAction(PollCardViewModel model, Function1 callback, int variant) {
        this.variant = variant;
        viewModel = model;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                return PollCardExtKt.onPollCardVote(viewModel, callback);
            default:
                return PollCardExtKt.onPollCardResultsClick(viewModel, callback);
        }
    }
}
