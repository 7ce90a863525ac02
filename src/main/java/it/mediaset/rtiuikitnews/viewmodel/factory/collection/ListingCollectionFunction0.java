/*
 * Defers item computation for one of six listing collection layouts. The kind picks the factory
 * class, and invoke calls that class's static computeItems with the captured listing and state,
 * recomputing on every call.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;

import kotlin.jvm.functions.Function0;

public final class ListingCollectionFunction0 implements Function0 {
    // Selects which collection factory computes the items.
    public final int kind;
    public final ListingCollectionViewModel listingCollection;
    /**
     * Stored as State, but the constructor demands a MutableState, so only writable states can be
     * passed in.
     */
    public final State state;

    public ListingCollectionFunction0(ListingCollectionViewModel listingCollection, MutableState state, int kind) {
        this.kind = kind;
        this.listingCollection = listingCollection;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 5 and every value outside 0 to 4, negative included, reach
        // OpeningStandardWithBoxNewsCollectionViewModelFactory.
        switch (this.kind) {
            case 0:
                return BoxNewsBigWithMiniCollectionViewModelFactory.computeItems(this.listingCollection, this.state);
            case 1:
                return OpeningSmallCollectionViewModelFactory.computeItems(this.listingCollection, this.state);
            case 2:
                return OpeningSmallWithBoxNewsCollectionViewModelFactory.computeItems(this.listingCollection, this.state);
            case 3:
                return OpeningSpecialCollectionViewModelFactory.computeItems(this.listingCollection, this.state);
            case 4:
                return OpeningStandardCollectionViewModelFactory.computeItems(this.listingCollection, this.state);
            default:
                return OpeningStandardWithBoxNewsCollectionViewModelFactory.computeItems(this.listingCollection, this.state);
        }
    }
}
