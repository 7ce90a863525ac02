/*
 * Allocates with a single retry. A second OutOfMemoryError is not caught and reaches the caller.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap

/** Makes bitmaps; when memory is short it frees what it can and tries once more. */
internal class BitmapAllocator {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = try {
        Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        // System.gc only requests a collection, so the retry can still fail.
        System.gc()
        Bitmap.createBitmap(width, height, config)
    }
}
