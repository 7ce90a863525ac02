/*
 * Describes an image with mutable height, width and density flag, plus read-only caption and
 * preview metadata.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import android.graphics.Point

interface IImage {

    var h: Int?

    var w: Int?

    var excludeDensity: Boolean

    val caption: String?

    val agency: String?

    val lazy: Boolean?

    val imagePreview: String?


    fun applySize(width: Int, height: Int): IImage

    fun applySize(size: Point): IImage

}
