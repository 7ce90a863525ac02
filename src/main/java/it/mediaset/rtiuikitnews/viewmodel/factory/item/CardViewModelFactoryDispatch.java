package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import kotlin.jvm.functions.Function0;

/* variant selects which parameterless factory callback runs */
public final class CardViewModelFactoryDispatch implements Function0 {
    public final int variant;

    /**
     * No other state is captured, so instances with equal variants behave identically.
     */
    public CardViewModelFactoryDispatch(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 6 each map to one fixed callback; 7 and every value outside that range,
        // including negatives, fall to the poll card callback.
        switch (this.variant) {
            case 0:
                return LiveUpdatesContainerViewModelFactory$DrawViewContent$liveUpdateBundleList$2$1$getLiveUpdateBundleFlow$1.noOp();
            case 1:
                return HeadingLeafCardViewModelFactory.noOp();
            case 2:
                return OpeningSmallCardViewModelFactory.milestoneMissingIdMessage();
            case 3:
                return OpeningSpecialCardViewModelFactory.unexpectedMilestoneMessage();
            case 4:
                return OpeningStandardCardViewModelFactory.milestoneIdMissingMessage();
            case 5:
                return PodcastInactiveCardViewModelFactory.noOpClick();
            case 6:
                return PodcastInactiveCardViewModelFactory.noOpAction();
            default:
                return PollCardViewModelFactory.doNothing();
        }
    }
}
