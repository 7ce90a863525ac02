/*
 * Wraps each ready bitmap, prepared to draw, which the loader paints with the bundle's scaling.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

import androidx.compose.ui.graphics.ImageBitmap

class GlideSuccess(val resource: ImageBitmap) : GlideState
