/*
 * Keeps one reusable ARGB_8888 bitmap bound to a canvas, resizing it in place when it can and
 * wiping it to transparent on every resize call.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

internal class RecyclableBitmap(width: Int, height: Int) {
    private val bitmapAllocator = BitmapAllocator()
    private val canvas = Canvas()
    private val bitmapPaint = Paint()
    private val clearPaint = Paint()
    val srcRect = Rect()
    val dstRect = Rect()

    var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    companion object {

        // Shared 1x1 bitmap used when a requested size is below one pixel, since a bitmap cannot
        // have zero width or height.
        val PLACEHOLDER_BITMAP: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    init {
        // Smooths scaled drawing done with this paint.
        bitmapPaint.isFilterBitmap = true
        // CLEAR mode makes anything drawn with this paint erase pixels to transparent.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // The canvas draws into whichever bitmap is current, so resize rebinds it whenever the
        // bitmap changes.
        canvas.setBitmap(bitmap)
    }

    fun resize(width: Int, height: Int) {
        if (width != bitmap.width || height != bitmap.height) {
            if (width < 1 || height < 1) {
                bitmap = PLACEHOLDER_BITMAP
            } else {
                try {
                    // Reuses the existing allocation; reconfigure throws when the new size needs
                    // more bytes than the bitmap holds, for example growing from 100x100 to
                    // 200x200, so a new bitmap is allocated instead.
                    bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888)
                } catch (ilArgEx: IllegalArgumentException) {
                    bitmap = bitmapAllocator.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                }
            }
            canvas.setBitmap(bitmap)
        }
        // In all cases, we clean its content
        bitmap.eraseColor(Color.TRANSPARENT)
    }
}
