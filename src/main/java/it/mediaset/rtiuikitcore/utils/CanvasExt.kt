/*
 * Converts images to Android bitmaps: asAndroidBitmapSafe returns null instead of throwing, and
 * toBitmap renders a vector drawable at intrinsic size into a new ARGB_8888 bitmap.
 */
package it.mediaset.rtiuikitcore.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

internal fun ImageBitmap.asAndroidBitmapSafe(): Bitmap? = runCatching {
    this.asAndroidBitmap()
}.getOrDefault(null)

fun VectorDrawable.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
