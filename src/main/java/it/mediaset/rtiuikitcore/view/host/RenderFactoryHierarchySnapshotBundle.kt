/*
 * Immutable holder of section, collection and item factory arguments; RendererHelper builds it
 * with each list sorted by position in the page hierarchy.
 */
package it.mediaset.rtiuikitcore.view.host

import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments

data class RenderFactoryHierarchySnapshotBundle(
    val sectionViewFactoryArguments: List<SectionViewFactoryArguments>,
    val collectionViewFactoryArguments: List<CollectionViewFactoryArguments>,
    val itemViewFactoryArguments: List<ItemViewFactoryArguments>
)
