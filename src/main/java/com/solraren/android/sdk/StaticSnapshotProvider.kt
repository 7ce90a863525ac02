/*
 * Captures views as PNG images encoded to Base64 and reports no live support; each createCapturer
 * call returns a new StaticViewCapturer. captureBitmap temporarily turns on the view's drawing
 * cache, copies it, and then restores the view's caching and drawing settings.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import java.io.ByteArrayOutputStream

internal class StaticSnapshotProvider : SnapshotProvider {
    override suspend fun createCapturer(): SnapshotProvider.ViewCapturer {
        return StaticViewCapturer()
    }

    class StaticViewCapturer : SnapshotProvider.ViewCapturer {
        override fun supportsLive(): Boolean = false

        override fun captureViewBase64(view: View): String {
            // A view with zero width or height is not drawn, and an empty byte array goes to the
            // encoder instead.
            val bytes = if (view.height > 0 && view.width > 0) {
                val bitmap = BitmapUtils.captureViewBitmap(view)
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.toByteArray()
            } else {
                ByteArray(0)
            }

            return BitmapUtils.encodeBase64(bytes)
        }

        override fun captureRegion(
            scaledLeft: Int,
            scaledTop: Int,
            scaledXRight: Int,
            scaledBottom: Int
        ): String {
            return "";
        }

        override fun captureGroupBase64(root: ViewGroup): String {
            val bitmap = BitmapUtils.captureViewBitmap(root)
            // Here the check is on the captured bitmap rather than on the view, and a zero-sized
            // result returns an empty string directly.
            return if (bitmap.height > 0 && bitmap.width > 0) {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bytes = stream.toByteArray()
                BitmapUtils.encodeBase64(bytes)
            } else {
                ""
            }
        }

        override fun captureBitmap(view: View): Bitmap {
            // Keep track of the initial caching config, setup container and restore settings after
            val wasCachingEnabled = view.isDrawingCacheEnabled
            val originalCacheSetting = view.willNotCacheDrawing()
            val originalDrawSetting = view.willNotDraw()
            view.isDrawingCacheEnabled = true
            view.setWillNotCacheDrawing(false)
            view.setWillNotDraw(false)

            val left = view.left
            val top = view.top
            val right = view.right
            val bottom = view.bottom

            // Lays the view out again at its current bounds before the cache is built.
            view.layout(left, top, right, bottom)
            view.buildDrawingCache()

            var cacheBitmap = view.drawingCache
            if (cacheBitmap == null) {
                // When there is no cache, e.g. because it could not be built, a blank 1x1 bitmap
                // is returned instead of null.
                cacheBitmap = Bitmap.createBitmap(
                    1, 1,
                    Bitmap.Config.ARGB_8888
                )
            } else {
                // The copy gives the caller a bitmap that is separate from the cache the view
                // owns.
                cacheBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, false)
            }

            view.isDrawingCacheEnabled = wasCachingEnabled
            view.setWillNotCacheDrawing(originalCacheSetting)
            view.setWillNotDraw(originalDrawSetting)

            return cacheBitmap
        }
    }
}
