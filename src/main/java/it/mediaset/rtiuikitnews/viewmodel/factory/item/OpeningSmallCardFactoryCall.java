/*
 * Turns one of two click handlers of the opening small card into a Function0: invoke hands the
 * captured model and helper to OpeningSmallCardViewModelFactory and answers Unit whatever the
 * handler does.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* variant 0 handles the main link click, any other value the timeline click */
public final class OpeningSmallCardFactoryCall implements Function0 {
    public final int variant;
    public final OpeningSmallCardViewModel viewModel;
    public final FactoryHelper factoryHelper;

    /**
     * Arguments come as model, helper, variant, while both factory calls take the helper first and
     * the model second.
     */
    public OpeningSmallCardFactoryCall(OpeningSmallCardViewModel openingSmallCardViewModel, FactoryHelper factoryHelper, int variant) {
        this.variant = variant;
        this.viewModel = openingSmallCardViewModel;
        this.factoryHelper = factoryHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OpeningSmallCardViewModel openingSmallCardViewModel = this.viewModel;
        FactoryHelper factoryHelper = this.factoryHelper;
        // Only 0 routes to the main link; every other value, negatives included, goes to the
        // timeline handler.
        switch (this.variant) {
            case 0:
                OpeningSmallCardViewModelFactory.onMainLinkClicked(factoryHelper, openingSmallCardViewModel);
                return Unit.INSTANCE;
            default:
                OpeningSmallCardViewModelFactory.onTimeLineClicked(factoryHelper, openingSmallCardViewModel);
                return Unit.INSTANCE;
        }
    }
}
