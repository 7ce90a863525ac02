/*
 * Describes an image by URL and metadata, usable as IImage and as an item paragraph.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import android.graphics.Point
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import java.io.Serializable

data class Image(
    val url:String?,
    override val agency: String?,
    override val imagePreview: String?,
    override val caption: String?,
    val format: String?,
    override val lazy: Boolean?
) : IImage, Serializable, IItemParagraph {
    /**
     * These properties sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    override var w: Int? = null
    override var h: Int? = null
    override var excludeDensity = false

    /**
     * Both overloads ignore the requested size and return this same instance unchanged.
     */
    override fun applySize(width: Int, height: Int): IImage {
        return this
    }

    override fun applySize(size: Point): IImage {
        return this
    }
}
