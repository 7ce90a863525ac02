package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* variant 0 calls the box news card factory, any other value the soft news card factory */
public final class BoxNewsCardLinkFactoryCall implements Function1 {
    public final int variant;
    public final FactoryHelper factoryHelper;
    public final BoxNewsCardViewModel viewModel;

    /**
     * Variant 0 selects the box news card factory; all other values select the soft news card
     * factory.
     */
    public BoxNewsCardLinkFactoryCall(int variant, FactoryHelper factoryHelper, BoxNewsCardViewModel boxNewsCardViewModel) {
        this.variant = variant;
        this.factoryHelper = factoryHelper;
        this.viewModel = boxNewsCardViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BoxNewsCardViewModel boxNewsCardViewModel = this.viewModel;
        FactoryHelper factoryHelper = this.factoryHelper;
        Link safeLink = (Link) obj;
        // The argument is cast to Link before dispatch, so passing any other type throws
        // ClassCastException whichever variant is set.
        switch (this.variant) {
            case 0:
                BoxNewsCardViewModelFactory.openLink(factoryHelper, boxNewsCardViewModel, safeLink);
                return Unit.INSTANCE;
            // The soft news card's lambda does what the box news card's does, so it runs the same member.
            default:
                BoxNewsCardViewModelFactory.openLink(factoryHelper, boxNewsCardViewModel, safeLink);
                return Unit.INSTANCE;
        }
    }
}
