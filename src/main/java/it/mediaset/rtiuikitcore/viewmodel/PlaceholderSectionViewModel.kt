package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.section.SectionAttributes

/**
 * Section containing resolver data to be loaded. It is shown as a placeholder waiting for data to get loaded
 */
interface PlaceholderSectionViewModel : ViewModel {
    /**
     * All members are nullable, so a placeholder can exist before its resolver data or attributes
     * are known.
     */
    val id: String?
    val title: String?

    val resolverParams: List<KeyValue>?
    val resolverType: String?

    val attributes: SectionAttributes?
}
