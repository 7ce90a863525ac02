/*
 * Binds one item, its index and its listing to the collection arguments, leaving only the
 * ViewModelFactory open. invoke casts its argument to ViewModelFactory and passes it, with the
 * captured values, to the listing or slider item builder chosen by kind.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import it.mediaset.rtiuikitcore.model.graphql.IItem;
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;

import kotlin.jvm.functions.Function1;

public final class ItemCollectionFunction1 implements Function1 {
    // 0 uses the listing factory, anything else the slider factory.
    public final int kind;
    public final CollectionViewFactoryArguments collectionViewFactoryArguments;
    public final ListingCollectionViewModel listing;
    /**
     * Passed to the builder unchanged; nothing here checks the index against the size of the
     * listing.
     */
    public final int index;
    public final IItem item;

    public ItemCollectionFunction1(CollectionViewFactoryArguments collectionViewFactoryArguments, ListingCollectionViewModel listing, int index, IItem item, int kind) {
        this.kind = kind;
        this.collectionViewFactoryArguments = collectionViewFactoryArguments;
        this.listing = listing;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 uses the slider builder. A null argument passes the
        // ViewModelFactory cast and reaches the builder as null.
        switch (this.kind) {
            case 0:
                return ListingItemCollectionViewModelFactory.createItemViewModel(this.collectionViewFactoryArguments, this.listing, this.index, this.item, (ViewModelFactory) obj);
            default:
                return SliderItemNewsCollectionViewModelFactory.createItemViewModel(this.collectionViewFactoryArguments, this.listing, this.index, this.item, (ViewModelFactory) obj);
        }
    }
}
