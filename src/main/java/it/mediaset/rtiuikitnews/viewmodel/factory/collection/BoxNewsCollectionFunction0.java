/*
 * Captures a box news factory, its listing view model, a state and a box dimension so that the
 * factory's static computeItems can run later with exactly those four values. Each invoke
 * recomputes the items rather than reusing an earlier result.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;

import kotlin.jvm.functions.Function0;

public final class BoxNewsCollectionFunction0 implements Function0 {
    public final BoxNewsCollectionViewModelFactory boxNewsCollectionViewModelFactory;
    public final ListingCollectionViewModel listingCollectionViewModel;
    /**
     * Declared as State, but the constructor accepts only a MutableState, so callers must supply a
     * writable state even though this class only passes it on.
     */
    public final State state;
    public final BoxNewsCollectionViewModelFactory.BoxCollectionDimension boxCollectionDimension;

    public BoxNewsCollectionFunction0(BoxNewsCollectionViewModelFactory boxNewsCollectionViewModelFactory, ListingCollectionViewModel listingCollectionViewModel, MutableState state, BoxNewsCollectionViewModelFactory.BoxCollectionDimension boxCollectionDimension) {
        this.boxNewsCollectionViewModelFactory = boxNewsCollectionViewModelFactory;
        this.listingCollectionViewModel = listingCollectionViewModel;
        this.state = state;
        this.boxCollectionDimension = boxCollectionDimension;
    }

    @Override
    public final Object invoke() {
        // The argument order here must match computeItems: factory, then listing, then state, then
        // dimension.
        return BoxNewsCollectionViewModelFactory.computeItems(this.boxNewsCollectionViewModelFactory, this.listingCollectionViewModel, this.state, this.boxCollectionDimension);
    }
}
