/*
 * Holds a section whose collection list can be replaced at runtime and later reset to the list
 * given at construction.
 */
package it.mediaset.rtiuikitcore.model.graphql.section

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Equality and copy use only constructor properties, so the current collections never affect them.
 */
data class Section(
    override val id: String?,
    override val title: String?,
    private val initCollections: List<ICollection>?,
    override val attributes: SectionAttributes?,
    override val link: Link?,
    override val ctas: List<VisualLink>?,
    override val images: List<IImage>?
) : SectionInterface {

    /**
     * Starts as a copy of initCollections, or empty when null.
     */
    private val _collections: MutableList<ICollection> = initCollections?.toMutableList() ?: mutableListOf()
    /**
     * Each read returns a new snapshot that later updates leave unchanged.
     */
    val collections: List<ICollection> get() = _collections.toList()

    fun restoreInitialCollections() {
        updateCollections(initCollections?.toList() ?: emptyList())
    }

    /**
     * Clears before adding, so an empty list leaves no collections.
     */
    fun updateCollections(collections: List<ICollection>) {
        _collections.clear()
        _collections.addAll(collections)
    }
}
