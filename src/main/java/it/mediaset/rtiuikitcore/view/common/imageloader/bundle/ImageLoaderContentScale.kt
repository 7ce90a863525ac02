/*
 * Mirrors Compose ContentScale choices as an enum and converts both ways through extension
 * functions in the companion.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.bundle

import androidx.compose.ui.layout.ContentScale

enum class ImageLoaderContentScale {
    CROP,
    CROP_TOP,
    FIT,
    FILL_HEIGHT,
    FILL_WIDTH,
    INSIDE,
    NONE,
    FILL_BOUNDS;

    companion object {
        fun ImageLoaderContentScale.toContentScale(): ContentScale = when (this) {
            // CROP_TOP has no separate Compose counterpart here and collapses to Crop, so
            // converting it and back yields CROP, not CROP_TOP.
            CROP, CROP_TOP -> ContentScale.Crop
            FIT -> ContentScale.Fit
            FILL_HEIGHT -> ContentScale.FillHeight
            FILL_WIDTH -> ContentScale.FillWidth
            INSIDE -> ContentScale.Inside
            FILL_BOUNDS -> ContentScale.FillBounds
            NONE -> ContentScale.None
        }

        fun ContentScale.toImageLoaderContentScale(): ImageLoaderContentScale = when (this) {
            ContentScale.Crop -> CROP
            ContentScale.Fit -> FIT
            ContentScale.FillHeight -> FILL_HEIGHT
            ContentScale.FillWidth -> FILL_WIDTH
            ContentScale.Inside -> INSIDE
            ContentScale.FillBounds -> FILL_BOUNDS
            else -> NONE
        }
    }
}
