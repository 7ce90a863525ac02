/*
 * Defines the listing view model, whose dark-background flag is exposed as a StateFlow that views
 * can observe. fromModel builds one from a generic collection.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.flow.StateFlow
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitnews.model.extension.toListingCollectionViewModel

/**
 * A listing collection: title (shown only when showTitle), its first cta, and whether it is drawn
 * on a dark background, which the drawing side reports back.
 */
interface ListingCollectionViewModel : CollectionViewModel {
    /**
     * title is nullable independently of showTitle, so a shown title may still be null.
     */
    val title: String?
    val showTitle: Boolean
    val cta: VisualLink?

    fun isDarkBackgroundColorFlow(): StateFlow<Boolean>

    /**
     * This is the interface's only write path for the flag. Readers observe the flag through
     * isDarkBackgroundColorFlow.
     */
    fun setIsDarkBackgroundColor(isDark: Boolean)

    companion object {
        /**
         * The view model of a generic collection; null for any other collection.
         */
        fun fromModel(model: ICollection): ListingCollectionViewModel? =
            (model as? GenericCollection)?.toListingCollectionViewModel()
    }
}
