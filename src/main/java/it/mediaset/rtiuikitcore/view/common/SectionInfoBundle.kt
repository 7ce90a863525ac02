/*
 * Data class pairing an area container with one section, so bundles compare and copy by value.
 */
package it.mediaset.rtiuikitcore.view.common

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer

data class SectionInfoBundle(
    val areaContainer: AreaContainer,
    val section: SectionInterface,
)
