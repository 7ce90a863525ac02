package com.solraren.android.sdk

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import androidx.annotation.CheckResult

internal object BitmapUtils {
    @JvmStatic
    fun encodeBase64(imageByteArray: ByteArray): String {
        // NO_WRAP keeps the output on one line with no newline every 76 characters.
        return Base64.encodeToString(imageByteArray, Base64.NO_WRAP)
    }

    @JvmStatic
    @CheckResult
    fun captureViewBitmap(fromView: View): Bitmap {
        //keep the current values for restore drawing cache, set the default values for create bitmap
        val drawingCacheEnabled = fromView.isDrawingCacheEnabled
        val willNotCacheDrawing = fromView.willNotCacheDrawing()
        val willNotDraw = fromView.willNotDraw()

        //enable drawing cache and force the layout
        fromView.isDrawingCacheEnabled = true
        fromView.setWillNotCacheDrawing(false)
        fromView.setWillNotDraw(false)
        // Re-lays out at the current bounds so the cache is built at the view's present size.
        fromView.layout(fromView.left, fromView.top, fromView.right, fromView.bottom)

        fromView.buildDrawingCache()
        val drawingCache = fromView.drawingCache
        // A null cache yields a 1x1 placeholder, so callers always get a bitmap. The copy outlives
        // the cache, which may be reused once caching is switched back off.
        val toReturn =
            if (drawingCache == null) Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) else drawingCache.copy(Bitmap.Config.ARGB_8888, false)

        //restore current values to the views
        fromView.isDrawingCacheEnabled = drawingCacheEnabled
        // Restores all three flags saved above so the capture leaves the view's cache settings
        // unchanged.
        fromView.setWillNotCacheDrawing(willNotCacheDrawing)
        fromView.setWillNotDraw(willNotDraw)
        return toReturn
    }
}
