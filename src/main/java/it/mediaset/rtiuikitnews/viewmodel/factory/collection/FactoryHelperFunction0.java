/*
 * Defers creation from a shared FactoryHelper: the kind picks one of five factory classes, and
 * invoke returns what that class's static createWithHelper returns. A new call is made on every
 * invoke.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.CommentsContainerViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LiveUpdatesContainerViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class FactoryHelperFunction0 implements Function0 {
    // Selects which factory is asked on invoke.
    public final int kind;
    public final FactoryHelper factoryHelper;

    /**
     * Nothing is checked here, so a bad kind or helper shows up only when invoke runs.
     */
    public FactoryHelperFunction0(FactoryHelper factoryHelper, int kind) {
        this.kind = kind;
        this.factoryHelper = factoryHelper;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 use factories from this collection package, and kinds 2 to 4 use factories
        // from the item package. Kind 4 and every value outside 0 to 3 reach
        // LiveUpdatesContainerViewModelFactory.
        switch (this.kind) {
            case 0:
                return MayInterestCollectionViewModelFactory.createWithHelper(this.factoryHelper);
            case 1:
                return VideoHighlightCollectionViewModelFactory.createWithHelper(this.factoryHelper);
            case 2:
                return CommentsContainerViewModelFactory.createWithHelper(this.factoryHelper);
            case 3:
                return HeadingLeafCardViewModelFactory.createWithHelper(this.factoryHelper);
            default:
                return LiveUpdatesContainerViewModelFactory.createWithHelper(this.factoryHelper);
        }
    }
}
