/*
 * Click callback for a poll hub card's two call-to-action buttons: kind 0 hands the view model and
 * the select callback to the first button's handler, and any other kind hands them to the
 * second's.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PollHubCardActionLambda implements Function0 {
    // Selects which call-to-action handler invoke() calls.
    public final int kind;
    /**
     * Both handlers receive this view model together with onSelect; the lambda keeps no other
     * state.
     */
    public final PollHubCardViewModel viewModel;
    public final Function1 onSelect;

    public PollHubCardActionLambda(PollHubCardViewModel viewModel, Function1 onSelect, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PollHubCardExtKt.onFirstCtaClicked(this.viewModel, this.onSelect);
                return Unit.INSTANCE;
            default:
                PollHubCardExtKt.onSecondCtaClicked(this.viewModel, this.onSelect);
                return Unit.INSTANCE;
        }
    }
}
