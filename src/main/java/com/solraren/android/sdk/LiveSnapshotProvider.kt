/*
 * Captures on-screen views by drawing them into new ARGB_8888 bitmaps scaled by
 * SnapshotOptions.scale, then encodes them as Base64 PNG strings. captureRegion draws the front
 * activity's whole decor view, then crops the requested rectangle, clamped to that bitmap.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayOutputStream

/** Snapshot settings: the image quality and the scale the screen is drawn at. */
internal class SnapshotOptions(val quality: Int = 80, val scale: Float = 1f)

/**
 * Snapshots drawn from the live view tree of the activity in front: each view is drawn into a new
 * bitmap at the option's scale, so regions of the current screen can be cut out too.
 */
internal class LiveSnapshotProvider(
    private val options: SnapshotOptions,
    private val activityTracker: ActivityTracker,
) : SnapshotProvider {

    override suspend fun createCapturer(): SnapshotProvider.ViewCapturer = LiveViewCapturer()

    inner class LiveViewCapturer : SnapshotProvider.ViewCapturer {
        override fun supportsLive(): Boolean = true

        override fun captureBitmap(view: View): Bitmap {
            // Example: a 1080 by 2400 view at scale 0.5 gives a 540 by 1200 bitmap; a zero-sized
            // view still gets a 1 by 1 bitmap.
            val width = (view.width * options.scale).toInt().coerceAtLeast(1)
            val height = (view.height * options.scale).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The canvas is scaled as well, so the view draws in its own unscaled coordinates and
            // fills the smaller bitmap.
            canvas.scale(options.scale, options.scale)
            view.draw(canvas)
            return bitmap
        }

        private fun encode(bitmap: Bitmap): String {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so Bitmap.compress ignores the quality value here.
            bitmap.compress(Bitmap.CompressFormat.PNG, options.quality, stream)
            return BitmapUtils.encodeBase64(stream.toByteArray())
        }

        override fun captureViewBase64(view: View): String =
            if (view.width > 0 && view.height > 0) encode(captureBitmap(view)) else ""

        override fun captureGroupBase64(root: ViewGroup): String = captureViewBase64(root)

        /** A region of the current screen, in scaled pixels; empty when no activity is in front. */
        override fun captureRegion(scaledLeft: Int, scaledTop: Int, scaledXRight: Int, scaledBottom: Int): String {
            // The coordinates must already be in the scaled space of captureBitmap, since the crop
            // is taken from the scaled decor image.
            val decor = activityTracker.currentActivity.get()?.window?.decorView ?: return ""
            if (decor.width <= 0 || decor.height <= 0) return ""
            val screen = captureBitmap(decor)
            // Example: on a 540 by 1200 bitmap, the region 500,1100 to 600,1300 becomes left 500,
            // top 1100, width 40, height 100. Left and top stay inside the bitmap, and width and
            // height are at least 1.
            val left = scaledLeft.coerceIn(0, screen.width - 1)
            val top = scaledTop.coerceIn(0, screen.height - 1)
            val width = (scaledXRight.coerceAtMost(screen.width) - left).coerceAtLeast(1)
            val height = (scaledBottom.coerceAtMost(screen.height) - top).coerceAtLeast(1)
            return encode(Bitmap.createBitmap(screen, left, top, width, height))
        }
    }
}
