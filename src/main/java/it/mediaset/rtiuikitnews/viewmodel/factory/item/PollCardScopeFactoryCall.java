/*
 * Lets a poll card ask PollCardViewModelFactory for one of two derived values on demand. The
 * constructor stores the item arguments, a coroutine scope, the poll model and a variant, and
 * invoke returns the factory's result as is, typed only as Object.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/* variant selects which poll card factory callback runs */
public final class PollCardScopeFactoryCall implements Function0 {
    /**
     * Fixed per instance, so one object always yields the same kind of value; callers needing both
     * build two instances.
     */
    public final int variant;
    public final ItemViewFactoryArguments arguments;
    public final PollCardViewModel viewModel;
    public final CoroutineScope scope;

    public PollCardScopeFactoryCall(ItemViewFactoryArguments itemViewFactoryArguments, CoroutineScope coroutineScope, PollCardViewModel pollCardViewModel, int variant) {
        this.variant = variant;
        this.arguments = itemViewFactoryArguments;
        this.scope = coroutineScope;
        this.viewModel = pollCardViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached: each invoke calls the factory again with the same three captured
        // values.
        ItemViewFactoryArguments itemViewFactoryArguments = this.arguments;
        CoroutineScope coroutineScope = this.scope;
        PollCardViewModel pollCardViewModel = this.viewModel;
        // Variant 0 calls pollResultsFlow; any other value calls pollListContainsState, with the same
        // arguments, scope and model passed to both.
        switch (this.variant) {
            case 0:
                return PollCardViewModelFactory.pollResultsFlow(itemViewFactoryArguments, coroutineScope, pollCardViewModel);
            default:
                return PollCardViewModelFactory.pollListContainsState(itemViewFactoryArguments, coroutineScope, pollCardViewModel);
        }
    }
}
