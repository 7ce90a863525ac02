/*
 * A stateless Function2 that forwards a DrawFactory and a Modifier to
 * ListingItemCollectionViewModelFactory.drawItem and returns its result.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory;

import kotlin.jvm.functions.Function2;

public final class ListingItemFunction2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must arrive in this order; swapping them throws ClassCastException.
        return ListingItemCollectionViewModelFactory.drawItem((DrawFactory) obj, (Modifier) obj2);
    }
}
