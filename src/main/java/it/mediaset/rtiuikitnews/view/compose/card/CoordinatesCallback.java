/*
 * Adapts a positioning handler into a one-argument function that receives LayoutCoordinates. The
 * density and the mutable size state captured at construction are passed, together with the
 * incoming coordinates, to one of nine handlers chosen by the variant. Every branch uses this same
 * argument shape, so the handlers differ only in which component they serve. Whatever the chosen
 * handler returns becomes the function's result unchanged.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BreakingNewsTableCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.ListingItemMiniCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.SliderItemNewsCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.VideoHighlightCollectionViewModelFactory;

import kotlin.jvm.functions.Function1;

public final class CoordinatesCallback implements Function1 {
    // Selects which layout callback receives the coordinates
    public final int variant;
    /**
     * Passed through unchanged to the handler; this class does no unit conversion of its own.
     */
    public final Density density;
    /**
     * The same MutableState instance is handed to the handler on each invocation. This class only
     * stores the reference and never reads or writes it itself.
     */
    public final MutableState sizeState;

    /**
     * variant is taken as given and not range-checked. A value above 7 or below 0 silently picks the
     * default handler.
     */
    public CoordinatesCallback(Density density, MutableState sizeState, int variant) {
        this.variant = variant;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 to 4 call handlers in this package. Variants 5 to 7 and the default call
        // static handlers on the collection view-model factories.
        switch (variant) {
            case 0:
                {
                    MutableState sizeState = this.sizeState;
                    // A non-LayoutCoordinates argument throws ClassCastException here. The cast is
                    // repeated in every branch, so each variant enforces it.
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return BreakingNewsTableItemExtKt.onBreakingNewsTableItemPositioned(density, sizeState,
                            coordinates);
                }
            case 1:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return GalleryCardExtKt.onGalleryCardPositioned(density, sizeState, coordinates);
                }
            case 2:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return NewsBoxExtKt.onNewsBoxPositioned(density, sizeState, coordinates);
                }
            case 3:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return SliderItemBoxExtKt.onSliderItemBoxPositioned(density, sizeState, coordinates);
                }
            // Variants 3 and 4 call two different handlers of SliderItemBoxExtKt against the same
            // density and size state.
            case 4:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return SliderItemBoxExtKt.onSliderItemBoxContentPositioned(density, sizeState, coordinates);
                }
            case 5:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return BreakingNewsTableCollectionViewModelFactory.onBreakingNewsTablePositioned(density,
                            sizeState, coordinates);
                }
            case 6:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return ListingItemMiniCollectionViewModelFactory.onListingItemMiniPositioned(density, sizeState,
                            coordinates);
                }
            case 7:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return SliderItemNewsCollectionViewModelFactory.onSliderItemNewsPositioned(density, sizeState,
                            coordinates);
                }
            default:
                {
                    MutableState sizeState = this.sizeState;
                    LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                    return VideoHighlightCollectionViewModelFactory.onVideoHighlightPositioned(density, sizeState,
                            coordinates);
                }
        }
    }
}
