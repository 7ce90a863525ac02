/*
 * Carries a section's shared fields for SectionInterface plus a resolver type name and key-value
 * resolver parameters, with no collections of its own.
 */
package it.mediaset.rtiuikitcore.model.graphql.section

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Only resolverType can be reassigned after construction; data-class equality and copy cover all
 * eight properties.
 */
data class PlaceholderSection(
    override val id: String?,
    override val title: String?,
    override val attributes: SectionAttributes?,
    override val link: Link?,
    var resolverType: String?,
    val resolverParams: List<KeyValue>?,
    override val ctas: List<VisualLink>?,
    override val images: List<IImage>?
) : SectionInterface
