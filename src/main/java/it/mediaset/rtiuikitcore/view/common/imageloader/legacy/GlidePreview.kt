/*
 * Keeps the last ready bitmap after a failed load with a preview; it is drawn cropped.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

import androidx.compose.ui.graphics.ImageBitmap

class GlidePreview(val resource: ImageBitmap) : GlideState
