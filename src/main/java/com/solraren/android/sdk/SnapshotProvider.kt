/*
 * Produces a view capturer asynchronously. The capturer turns views, view groups or a screen
 * region into bitmaps or Base64 PNG text.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

/** Makes the capturer that snapshots screens. */
internal interface SnapshotProvider {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun createCapturer(): ViewCapturer

    /** Captures views as bitmaps or PNG text (Base64). */
    interface ViewCapturer {
        fun supportsLive(): Boolean
        fun captureViewBase64(view: View): String
        /**
         * The region is given by its left, top, right and bottom edges in scaled coordinates.
         */
        fun captureRegion(scaledLeft: Int, scaledTop: Int, scaledXRight: Int, scaledBottom: Int): String
        fun captureGroupBase64(root: ViewGroup): String
        fun captureBitmap(view: View): Bitmap
    }
}
