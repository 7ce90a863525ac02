/*
 * Exposes a bare ItemsConnection through ICollection. All eight descriptive properties, from title
 * through id, have getters that always return null, so consumers of this collection see only its
 * items and its position.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

class HeadingCollection(override val itemsConnection: ItemsConnection) : ICollection {
    override val title: String?
        get() = null
    override val brandReference: String?
        get() = null
    override val description: String?
        get() = null
    override val images: List<IImage>?
        get() = null
    override val ctas: List<VisualLink>?
        get() = null
    override val attributes: CollectionAttributes?
        get() = null
    override val link: Link?
        get() = null
    override val id: String?
        get() = null
    /**
     * Only mutable state; it starts at 0 and callers may overwrite it.
     */
    override var globalIndex: Int = 0
}
