/*
 * Wraps the opening special card's two link openers as a Function0: invoke passes the stored model
 * and helper to OpeningSpecialCardViewModelFactory and answers Unit, discarding anything the
 * opener returns.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* variant 0 opens the model link, any other value the timeline link */
public final class OpeningSpecialCardFactoryCall implements Function0 {
    public final int variant;
    public final OpeningSpecialCardViewModel viewModel;
    public final FactoryHelper factoryHelper;

    /**
     * Takes model, helper, variant, which is also the order both factory calls use for model and
     * helper.
     */
    public OpeningSpecialCardFactoryCall(OpeningSpecialCardViewModel openingSpecialCardViewModel, FactoryHelper factoryHelper, int variant) {
        this.variant = variant;
        this.viewModel = openingSpecialCardViewModel;
        this.factoryHelper = factoryHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OpeningSpecialCardViewModel openingSpecialCardViewModel = this.viewModel;
        FactoryHelper factoryHelper = this.factoryHelper;
        // 0 opens the model link; 1, any negative and every larger value fall to the timeline
        // link.
        switch (this.variant) {
            case 0:
                OpeningSpecialCardViewModelFactory.openModelLink(openingSpecialCardViewModel, factoryHelper);
                return Unit.INSTANCE;
            default:
                OpeningSpecialCardViewModelFactory.openTimeLineLink(openingSpecialCardViewModel, factoryHelper);
                return Unit.INSTANCE;
        }
    }
}
