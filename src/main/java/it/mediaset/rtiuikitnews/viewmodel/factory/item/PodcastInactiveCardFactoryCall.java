package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* variant 0 opens the card link, any other value the podcast link */
public final class PodcastInactiveCardFactoryCall implements Function0 {
    public final int variant;
    public final PodcastCardViewModel viewModel;
    public final FactoryHelper factoryHelper;

    /**
     * The variant is the last parameter, after the model and the helper.
     */
    public PodcastInactiveCardFactoryCall(PodcastCardViewModel podcastCardViewModel, FactoryHelper factoryHelper, int variant) {
        this.variant = variant;
        this.viewModel = podcastCardViewModel;
        this.factoryHelper = factoryHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PodcastCardViewModel podcastCardViewModel = this.viewModel;
        FactoryHelper factoryHelper = this.factoryHelper;
        // Variant 0 is the card tap, any other value the trailing callback; both open the card's link.
        switch (this.variant) {
            case 0:
                PodcastInactiveCardViewModelFactory.openLink(podcastCardViewModel, factoryHelper);
                return Unit.INSTANCE;
            default:
                PodcastInactiveCardViewModelFactory.openLink(podcastCardViewModel, factoryHelper);
                return Unit.INSTANCE;
        }
    }
}
