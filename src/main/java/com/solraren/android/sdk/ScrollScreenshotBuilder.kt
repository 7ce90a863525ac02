package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.VisibleForTesting
import com.solraren.android.core.utils.orDefault

/**
 * This class is responsible for building a scroll screenshot.
 * It allows using pages of different size through method addPage,
 * the class takes them and builds one page. This one page is then manipulated
 * through method discardTop, that deletes the amount of pixels off that have
 * been scrolled off the screen.
 */
internal class ScrollScreenshotBuilder {

    // This is the actual bitmap that contains the pixels needed for the scroll screenshot
    private var stitchedBitmap: Bitmap? = null

    // Total height the bitmap should have when a screenshot is taken
    var totalHeight: Int = 0

    // Amount of pixels by which the page has been scrolled
    var bitmapOffset: Int = 0

    // Difference between the total height and the bottom part of the last added page.
    var pageOffset: Int = 0


    private fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config.orDefault())
    }

    @VisibleForTesting
    fun appendPage(pageScreenshot: Bitmap, pageRect: Rect) {
        // Early exit in case of invalid rect
        if (pageRect.width() <= 0 || pageRect.height() <= 0) {
            // An empty rect leaves the bitmap unchanged.
            return
        }
        // The stitched bitmap keeps its width and grows by the page height: 1080x2000 plus a
        // 600-tall rect gives 1080x2600. The first page takes the screenshot's width.
        val newBitmap = stitchedBitmap?.run {
            createBitmap(this.width, this.height + pageRect.height(), this.config)
        } ?: createBitmap(pageScreenshot.width, pageRect.height(), pageScreenshot.config)

        with(Canvas(newBitmap)) {
            stitchedBitmap?.let {
                // Copy old bitmap to top part of new bitmap
                drawBitmap(it, 0f, 0f, null)
            }
            val destRect = Rect(pageRect).apply {
                // The page is drawn just below the existing content, or at the top when nothing is
                // stitched yet.
                top = stitchedBitmap?.height ?: 0
                bottom = top + pageRect.height()
            }
            drawBitmap(pageScreenshot, pageRect, destRect, null)
            stitchedBitmap = newBitmap
        }
    }

    fun addPage(pageScreenshot: Bitmap, pageRect: Rect) {
        // Takes the full screenshot width and only the vertical span of pageRect.
        val newRect = Rect(0, pageRect.top, pageScreenshot.width, pageRect.bottom)
        appendPage(pageScreenshot, newRect)
        totalHeight += newRect.height()
        // Example: first page with top 200 and bottom 1800 gives totalHeight 1600, pageOffset -200
        // and bitmapOffset -200.
        pageOffset = totalHeight - pageRect.bottom
        bitmapOffset = (stitchedBitmap?.height ?: 0) - pageRect.bottom
    }


    fun discardTop(cutoff: Int) {
        // The cutoff is relative to the screen, and bitmapOffset shifts it into bitmap rows.
        val realCutOff = bitmapOffset + cutoff

        stitchedBitmap?.let {
            if (realCutOff >= it.height) {
                stitchedBitmap = null // Drop reference to the bitmap
                bitmapOffset = 0 // Reset offset
                return
            }

            // Build a new bitmap with the parts that are still on the screen
            if (realCutOff > 0) {
                val newRect =
                    Rect(/* left = */ 0, /* top = */ realCutOff, it.width, /* bottom = */ it.height)
                // Cleared first so appendPage starts a fresh bitmap from the kept rows instead of
                // appending below the old ones.
                stitchedBitmap = null

                appendPage(it, newRect)
                bitmapOffset -= realCutOff
            }
        }
    }
}
