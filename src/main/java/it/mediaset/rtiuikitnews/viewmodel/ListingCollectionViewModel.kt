package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * A listing collection: title (shown only when showTitle), its first cta, and whether it is drawn
 * on a dark background, which the drawing side reports back.
 */
interface ListingCollectionViewModel : CollectionViewModel {
    val title: String?
    val showTitle: Boolean
    val cta: VisualLink?

    fun isDarkBackgroundColorFlow(): StateFlow<Boolean>

    fun setIsDarkBackgroundColor(isDark: Boolean)
}
