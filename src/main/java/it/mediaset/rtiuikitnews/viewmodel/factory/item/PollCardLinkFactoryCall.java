/*
 * Adapts two poll card events to a single Function1: a vote carrying a List, or a navigation
 * carrying a Link, each forwarded with the stored model and helper to PollCardViewModelFactory.
 * The constructor used fixes which event an instance handles, and invoke answers Unit in both
 * cases.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* the constructor's argument order selects the callback: vote event (variant 0) or navigation event (variant 1) */
public final class PollCardLinkFactoryCall implements Function1 {
    public final int variant;
    public final PollCardViewModel viewModel;
    public final FactoryHelper factoryHelper;

    /**
     * The helper-first order builds the navigation variant, which casts its argument to Link;
     * passing anything else throws ClassCastException on invoke.
     */
    public PollCardLinkFactoryCall(FactoryHelper factoryHelper, PollCardViewModel pollCardViewModel) {
        this.variant = 1;
        this.viewModel = pollCardViewModel;
        this.factoryHelper = factoryHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PollCardViewModel pollCardViewModel = this.viewModel;
                FactoryHelper factoryHelper = this.factoryHelper;
                // Vote passes model, helper, list; the argument is cast to the raw List, so its
                // elements are not checked here.
                PollCardViewModelFactory.sendVoteEvent(pollCardViewModel, factoryHelper, (List) obj);
                return Unit.INSTANCE;
            default:
                PollCardViewModel pollCardViewModel2 = this.viewModel;
                FactoryHelper factoryHelper2 = this.factoryHelper;
                PollCardViewModelFactory.sendNavigationEvent(factoryHelper2, pollCardViewModel2, (Link) obj);
                return Unit.INSTANCE;
        }
    }

    public PollCardLinkFactoryCall(PollCardViewModel pollCardViewModel, FactoryHelper factoryHelper) {
        this.variant = 0;
        this.viewModel = pollCardViewModel;
        this.factoryHelper = factoryHelper;
    }
}
