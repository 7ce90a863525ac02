/*
 * Groups a collection's display settings: flags, enum choices for variant, template and layout,
 * colours kept as raw strings, and an optional refresh interval.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant
import java.io.Serializable

/**
 * Because it implements Serializable, every field value must also be serializable when an instance
 * is written out.
 */
data class CollectionAttributes(
    val flags: List<CollectionFlag>?,
    val variant: CollectionVariant?,
    val template: CollectionTemplate?,
    val layout: CollectionLayout?,
    val bgColor: String?,
    val refreshInterval: Int?,
    val textColor: String?,
    val themeColor: String?
) : Serializable
