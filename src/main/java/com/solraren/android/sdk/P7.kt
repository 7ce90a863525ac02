/*
 * Two static completions for PixelCopy requests. Each passes a bitmap or null to an N7.a_2
 * callback and counts failures in failedCopies. The surface overload also treats a view that is no
 * longer shown as a failure. The window overload draws the copy into a target bitmap when one is
 * given.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.util.Pair
import android.view.PixelCopy
import android.view.SurfaceView

/**
 * Copies surfaces and window regions into bitmaps with PixelCopy; the results come back through
 * sdk.callbacks.PixelCopyListener.
 */
class P7 {
    @Volatile
    var failedCopies: Int = 0
        private set

    companion object {
        /** A surface view copy ended: the bitmap is drawn over the view's place, or null on failure. */
        @JvmStatic
        fun a(owner: P7, surfaceView: SurfaceView, bitmap: Bitmap, callback: N7.a_2, copyResult: Int) {
            if (copyResult == PixelCopy.SUCCESS && surfaceView.isShown) {
                callback.a(bitmap)
            } else {
                owner.failedCopies++
                callback.a(null)
            }
        }

        /**
         * A window region copy ended: on success the copied bitmap is drawn into the target bitmap
         * (first) at the region (second) and the target is passed on.
         */
        @JvmStatic
        fun a(owner: P7, bitmap: Bitmap, region: Pair<*, *>, callback: N7.a_2, copyResult: Int) {
            if (copyResult != PixelCopy.SUCCESS) {
                owner.failedCopies++
                callback.a(null)
                return
            }
            val target = region.first as? Bitmap
            val rect = region.second as? Rect
            // When the pair lacks a usable Bitmap and Rect, or the target was recycled, the raw
            // copy is passed on instead of being treated as a failure.
            if (target != null && rect != null && !target.isRecycled) {
                // A null source rect draws the whole copy, scaled to fill rect.
                Canvas(target).drawBitmap(bitmap, null, rect, null)
                callback.a(target)
            } else {
                callback.a(bitmap)
            }
        }
    }
}
