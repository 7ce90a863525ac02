package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* variant 0 calls the box news card factory, any other value the soft news card factory */
public final class BoxNewsCardFactoryCall implements Function0 {
    public final int variant;
    public final FactoryHelper factoryHelper;
    public final BoxNewsCardViewModel viewModel;

    /**
     * The card model and helper are fixed at construction; invoke takes no argument, so each call
     * reuses the same pair.
     */
    public BoxNewsCardFactoryCall(int variant, FactoryHelper factoryHelper, BoxNewsCardViewModel boxNewsCardViewModel) {
        this.variant = variant;
        this.factoryHelper = factoryHelper;
        this.viewModel = boxNewsCardViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FactoryHelper factoryHelper = this.factoryHelper;
        BoxNewsCardViewModel boxNewsCardViewModel = this.viewModel;
        // Any variant other than 0 falls to the soft news card factory, so an unexpected value
        // still runs a callback and never throws here.
        switch (this.variant) {
            case 0:
                BoxNewsCardViewModelFactory.openModelLink(boxNewsCardViewModel, factoryHelper);
                return Unit.INSTANCE;
            // The soft news card's lambda does what the box news card's does, so it runs the same member.
            default:
                BoxNewsCardViewModelFactory.openModelLink(boxNewsCardViewModel, factoryHelper);
                return Unit.INSTANCE;
        }
    }
}
