/*
 * Copies the configuration's orientation into a Compose state for fullscreen galleries only; other
 * gallery types ignore emitted values.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectOrientation(configuration: Configuration, galleryType: GalleryType, orientation: MutableState<Int>) {
    // snapshotFlow emits the first value at once, and again only when snapshot state read inside
    // the block changes.
    snapshotFlow { getOrientation(configuration) }.collect { value ->
        when (galleryType) {
            GalleryType.FULLSCREEN -> {
                orientation.value = value
            }
            else -> {

            }
        }
    }
}

fun getOrientation(configuration: Configuration) : Int {
    return configuration.orientation
}
