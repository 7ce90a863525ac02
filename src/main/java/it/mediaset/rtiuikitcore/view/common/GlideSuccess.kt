/*
 * Public state variant holding the loaded ImageBitmap, unlike its internal sibling variants.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.ui.graphics.ImageBitmap

class GlideSuccess(
    val resource: ImageBitmap
) : GlideState
