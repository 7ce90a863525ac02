/*
 * Wraps a bare ItemsConnection as an ICollection, so only its items carry data and every other
 * metadata property reads as null.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

class SubHeaderCollection(override val itemsConnection: ItemsConnection): ICollection {
    /**
     * Each getter below has no backing field and returns null on every read, so this class stores
     * no metadata.
     */
    override val attributes: CollectionAttributes?
        get() = null
    override val brandReference: String?
        get() = null
    override val ctas: List<VisualLink>?
        get() = null
    override val description: String?
        get() = null
    override val id: String?
        get() = null
    override val images: List<IImage>?
        get() = null
    override val link: Link?
        get() = null
    override val title: String?
        get() = null
    /**
     * Mutable and starts at 0; nothing in this class changes it.
     */
    override var globalIndex: Int = 0
}
