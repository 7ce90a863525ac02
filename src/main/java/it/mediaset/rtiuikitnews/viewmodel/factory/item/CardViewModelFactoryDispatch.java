package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* variant selects which parameterless factory callback runs */
public final class CardViewModelFactoryDispatch implements Function0 {
    public final int variant;

    /**
     * No other state is captured, so instances with equal variants behave identically.
     */
    public CardViewModelFactoryDispatch(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 6 each stand for one fixed callback of the factories (the no-op callbacks
        // answer Unit, the milestone ones the message their log shows); 7 and every value outside
        // that range, including negatives, fall to the poll card's no-op callback.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return "[Strange behavior] Selected milestone (LiveUpdate) doesn't contain a LiveUpdate#id";
            case 3:
                return "[Strange behavior] Selected milestone (LiveUpdate) doesn't contain a LiveUpdate#id";
            case 4:
                return "[Strange behavior] Selected milestone (LiveUpdate) doesn't contain a LiveUpdate#id";
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
