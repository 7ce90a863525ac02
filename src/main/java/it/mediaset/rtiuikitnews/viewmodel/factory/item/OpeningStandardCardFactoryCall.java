/*
 * Exposes the opening standard card's link and timeline click handlers through one Function0
 * class. The variant fixed at construction decides which OpeningStandardCardViewModelFactory
 * handler runs, each getting the stored model and helper, and invoke always answers Unit.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* variant 0 handles the link click, any other value the timeline click */
public final class OpeningStandardCardFactoryCall implements Function0 {
    public final int variant;
    public final OpeningStandardCardViewModel viewModel;
    public final FactoryHelper factoryHelper;

    /**
     * Nothing is checked here; a null model or helper reaches the factory handler unchanged on
     * invoke.
     */
    public OpeningStandardCardFactoryCall(OpeningStandardCardViewModel openingStandardCardViewModel, FactoryHelper factoryHelper, int variant) {
        this.variant = variant;
        this.viewModel = openingStandardCardViewModel;
        this.factoryHelper = factoryHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OpeningStandardCardViewModel openingStandardCardViewModel = this.viewModel;
        FactoryHelper factoryHelper = this.factoryHelper;
        // Model comes before helper in both calls, unlike the opening small card's handlers.
        switch (this.variant) {
            case 0:
                OpeningStandardCardViewModelFactory.onLinkClicked(openingStandardCardViewModel, factoryHelper);
                return Unit.INSTANCE;
            default:
                OpeningStandardCardViewModelFactory.onTimeLineClicked(openingStandardCardViewModel, factoryHelper);
                return Unit.INSTANCE;
        }
    }
}
