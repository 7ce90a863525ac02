/*
 * Generic extra info that wraps one section value and compares it by content.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface

data class SectionInfo(
    val value: SectionInterface
) : GenericAdditionalInfo()
