/*
 * Defers a read-later status collection until invoked: the constructor captures a coroutine scope,
 * a StateFlow, the factory helper, the card model and a variant, and invoke hands the first four
 * to BoxNewsCardViewModelFactory.collectReadLaterStatus. Whatever that call returns is dropped,
 * and Unit is answered instead.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/* variant 0 calls the box news card factory, any other value the soft news card factory */
public final class BoxNewsCardFlowFactoryCall implements Function0 {
    public final int variant;
    public final StateFlow stateFlow;
    public final CoroutineScope scope;
    public final BoxNewsCardViewModel viewModel;
    public final FactoryHelper factoryHelper;

    /**
     * Parameters arrive as scope, flow, helper, model, variant; invoke forwards all but the
     * variant, in that same order.
     */
    public BoxNewsCardFlowFactoryCall(CoroutineScope coroutineScope, StateFlow stateFlow, FactoryHelper factoryHelper, BoxNewsCardViewModel boxNewsCardViewModel, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.stateFlow = stateFlow;
        this.factoryHelper = factoryHelper;
        this.viewModel = boxNewsCardViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FactoryHelper factoryHelper = this.factoryHelper;
        CoroutineScope coroutineScope = this.scope;
        BoxNewsCardViewModel boxNewsCardViewModel = this.viewModel;
        StateFlow stateFlow = this.stateFlow;
        switch (this.variant) {
            case 0:
                // The arguments follow the factory method's order: scope, flow, helper, model.
                // Nothing is cached, so each invoke makes a fresh call with the same four values.
                BoxNewsCardViewModelFactory.collectReadLaterStatus(coroutineScope, stateFlow, factoryHelper, boxNewsCardViewModel);
                return Unit.INSTANCE;
            // The soft news card's lambda does what the box news card's does, so it runs the same member.
            default:
                BoxNewsCardViewModelFactory.collectReadLaterStatus(coroutineScope, stateFlow, factoryHelper, boxNewsCardViewModel);
                return Unit.INSTANCE;
        }
    }
}
