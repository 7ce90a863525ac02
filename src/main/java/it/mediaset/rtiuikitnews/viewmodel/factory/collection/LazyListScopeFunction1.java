/*
 * Fills a LazyListScope for one of two collection layouts, capturing everything the fill needs in
 * advance. Each constructor fixes the kind itself: the List overload sets 0 for mini listing rows,
 * and the LazyListState overload sets 1 for slider items. Shared fields are typed loosely as
 * Object or State so both layouts fit one class, and invoke casts them back to the types the
 * matching constructor accepted. The scope passed to invoke is handed last to the chosen static
 * populate method.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitcore.view_provider.ViewProvider;
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LazyListScopeFunction1 implements Function1 {
    // 0 populates the mini listing rows, 1 the slider items; the Object fields hold the matching types.
    public final int kind;
    /**
     * A List in kind 0 and a LazyListState in kind 1.
     */
    public final Object listSource;
    public final State state;
    public final MutableState mutableState;
    public final State derivedState;
    public final State extraState;
    public final FactoryHelper factoryHelper;
    public final CollectionViewFactoryArguments collectionViewFactoryArguments;
    public final ListingCollectionViewModel listingCollectionViewModel;
    /**
     * A ListingItemMiniCollectionViewModelFactory in kind 0 and a ViewProvider in kind 1.
     */
    public final Object owner;
    /**
     * A Density in kind 0 and a State in kind 1.
     */
    public final Object sizing;
    /**
     * A Map in kind 0 and a State in kind 1.
     */
    public final Object extras;

    public LazyListScopeFunction1(LazyListState listSource, State state, MutableState mutableState, State derivedState,
            State extraState, FactoryHelper factoryHelper, CollectionViewFactoryArguments collectionViewFactoryArguments,
            ListingCollectionViewModel listingCollectionViewModel, ViewProvider owner, State sizing, State extras) {
        // The kind is fixed here rather than passed in, so the casts in invoke always match the
        // types this constructor accepted.
        this.kind = 1;
        this.listSource = listSource;
        this.state = state;
        this.mutableState = mutableState;
        this.derivedState = derivedState;
        this.extraState = extraState;
        this.factoryHelper = factoryHelper;
        this.collectionViewFactoryArguments = collectionViewFactoryArguments;
        this.listingCollectionViewModel = listingCollectionViewModel;
        this.owner = owner;
        this.sizing = sizing;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Arguments follow the List constructor's parameter order, not the field
                // declaration order. Reordering either side breaks the match with populateRows.
                return ListingItemMiniCollectionViewModelFactory.populateRows((List) this.listSource, (ListingItemMiniCollectionViewModelFactory) this.owner, this.listingCollectionViewModel, (Density) this.sizing, this.mutableState, this.state, (Map) this.extras, this.factoryHelper, this.collectionViewFactoryArguments, this.derivedState, this.extraState, (LazyListScope) obj);
            default:
                // Arguments follow the LazyListState constructor's parameter order and end with
                // the scope given to invoke.
                return SliderItemNewsCollectionViewModelFactory.populateItems((LazyListState) this.listSource, this.state, this.mutableState, this.derivedState, this.extraState, this.factoryHelper, this.collectionViewFactoryArguments, this.listingCollectionViewModel, (ViewProvider) this.owner, (State) this.sizing, (State) this.extras, (LazyListScope) obj);
        }
    }

    public LazyListScopeFunction1(List listSource, ListingItemMiniCollectionViewModelFactory owner,
            ListingCollectionViewModel listingCollectionViewModel, Density sizing, MutableState mutableState,
            State state, Map extras, FactoryHelper factoryHelper,
            CollectionViewFactoryArguments collectionViewFactoryArguments, State derivedState, State extraState) {
        // Pairs with the first branch of invoke. The parameter order differs from the slider
        // constructor; for example, mutableState comes before state here.
        this.kind = 0;
        this.listSource = listSource;
        this.owner = owner;
        this.listingCollectionViewModel = listingCollectionViewModel;
        this.sizing = sizing;
        this.mutableState = mutableState;
        this.state = state;
        this.extras = extras;
        this.factoryHelper = factoryHelper;
        this.collectionViewFactoryArguments = collectionViewFactoryArguments;
        this.derivedState = derivedState;
        this.extraState = extraState;
    }
}
