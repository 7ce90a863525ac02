/*
 * Defines the slider collection view model. Unlike its sibling interfaces, it has no fromModel
 * factory.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * A slider collection: title (shown only when showTitle), background colour as a colour int, first
 * cta and brand reference.
 */
interface SliderCollectionViewModel : CollectionViewModel {
    val title: String?
    val showTitle: Boolean
    /**
     * This is a packed colour int and is nullable, so callers need a fallback.
     */
    val bgColor: Int?
    val cta: VisualLink?
    val brandReference: String?
}
