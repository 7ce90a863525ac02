package it.mediaset.rtiuikitcore.model.graphql.section

import it.mediaset.rtiuikitcore.type.SectionFlag
import it.mediaset.rtiuikitcore.type.SectionLayout
import it.mediaset.rtiuikitcore.type.SectionVariant

/**
 * Section attributes
 */
data class SectionAttributes(
    /**
     * Section background color
     */
    val bgColor: String?,
    /**
     * Section border color
     */
    val borderColor: String?,
    /**
     * Section variant
     */
    val variant: SectionVariant?,
    /**
     * Section layout
     */
    val layout: SectionLayout?,
    /**
     * Section brand reference
     */
    val brandReference: String?,
    /**
     * Section flags
     */
    val flags: List<SectionFlag>?
)
