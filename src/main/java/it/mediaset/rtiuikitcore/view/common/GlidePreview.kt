/*
 * State variant that carries a Compose ImageBitmap as its preview resource.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.ui.graphics.ImageBitmap

internal class GlidePreview(
    val resource: ImageBitmap
) : GlideState
