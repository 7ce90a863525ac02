package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import androidx.compose.runtime.State;

import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel;

import kotlin.jvm.functions.Function0;

/* variant selects which heading leaf card factory callback runs */
public final class HeadingLeafCardFactoryCall implements Function0 {
    public final int variant;
    public final ItemViewFactoryArguments arguments;
    public final HeadingLeafCardViewModel viewModel;
    public final State state;

    /**
     * The State is held by reference, so each invoke reads its current value at call time, not at
     * construction.
     */
    public HeadingLeafCardFactoryCall(HeadingLeafCardViewModel headingLeafCardViewModel, ItemViewFactoryArguments itemViewFactoryArguments, State state, int variant) {
        this.variant = variant;
        this.viewModel = headingLeafCardViewModel;
        this.arguments = itemViewFactoryArguments;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HeadingLeafCardViewModel headingLeafCardViewModel = this.viewModel;
        ItemViewFactoryArguments itemViewFactoryArguments = this.arguments;
        State state = this.state;
        // Both branches pass the same model, arguments and State in the same order; only the
        // called factory method differs, so 0 gets the milestone sorting and anything else the
        // hide-date flag.
        switch (this.variant) {
            case 0:
                return HeadingLeafCardViewModelFactory.resolveMilestoneSortingType(headingLeafCardViewModel, itemViewFactoryArguments, state);
            default:
                return HeadingLeafCardViewModelFactory.resolveMilestoneHideDate(headingLeafCardViewModel, itemViewFactoryArguments, state);
        }
    }
}
