/*
 * Describes an image by engine, source and id, and records requested sizes by mutating itself.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import android.graphics.Point
import java.io.Serializable

data class ImagePlaceholder(
    val engine: String?,
    val type: String?,
    val sourceType: String?,
    val id: String?,
    val r: String?,
    override val agency: String?,
    override val imagePreview: String?,
    override val caption: String?,
    override val lazy: Boolean?
) : IImage, Serializable {
    /**
     * These properties sit outside the constructor, so equals, hashCode and copy ignore them, and
     * a copy starts with null sizes.
     */
    override var w: Int? = null
    override var h: Int? = null
    override var excludeDensity = false

    /**
     * Point(320, 180) gives w=320 and h=180.
     */
    override fun applySize(size: Point): IImage {
        return applySize(size.x, size.y)
    }

    override fun applySize(width: Int, height: Int): IImage {
        this.w = width
        this.h = height
        return this
    }
}
