/*
 * Declares a read-only shape for sections in which every value is nullable, so callers must handle
 * each missing value, and extends Serializable so implementations can use Java serialization.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.section.SectionAttributes

import java.io.Serializable

interface SectionInterface: Serializable {
    val id: String?
    val attributes: SectionAttributes?
    val images: List<IImage>?
    val title: String?
    val ctas: List<VisualLink>?
    val link: Link?
}
