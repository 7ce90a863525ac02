/*
 * Routes a one-argument callback to one of four static invokeDrawViewContentAt handlers chosen by
 * kind, passing the captured FactoryHelper and the argument cast to the handler's type, and
 * returns the handler's result unchanged.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem;
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.view.events.CommentsEvent;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.CommentsContainerViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory;

import kotlin.jvm.functions.Function1;

public final class ItemFactoryDispatcher implements Function1 {
    public final int kind;
    public final FactoryHelper helper;

    public ItemFactoryDispatcher(FactoryHelper factoryHelper, int kind) {
        this.kind = kind;
        this.helper = factoryHelper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect a TeamItem, 2 a CommentsEvent and any other value a CoreEvent; a
        // non-null argument of another type throws ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                return TeamGridCollectionViewModelFactory.invokeDrawViewContentAt(this.helper, (TeamItem) obj);
            case 1:
                return TeamSliderCollectionViewModelFactory.invokeDrawViewContentAt(this.helper, (TeamItem) obj);
            case 2:
                return CommentsContainerViewModelFactory.invokeDrawViewContentAt(this.helper, (CommentsEvent) obj);
            default:
                return HeadingLeafCardViewModelFactory.invokeDrawViewContentAt(this.helper, (CoreEvent) obj);
        }
    }
}
