/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty placeholder at
 * once and fetches the bitmap with Glide on an IO coroutine. When the bitmap arrives, it is scaled
 * by 1.25 and stored in the placeholder. The TextView's text is then reassigned on the main thread
 * so the layout picks up the new size.
 */
package it.mediaset.rtiuikitnews.view.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

internal class HtmlImageGetter(
    private val res: Resources,
    private val context: Context,
    internal val htmlTextView: TextView,
) : Html.ImageGetter {

    /**
     * This is evaluated again on each access. It yields null instead of throwing, so the load
     * chain below then gives a null bitmap.
     */
    private val glide: RequestManager?
        get() = kotlin.runCatching {
            Glide.with(context)
        }.getOrNull()

    class BitmapDrawablePlaceHolder(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {

        private var drawable: Drawable? = null

        // This draws nothing until setDrawable has been called, so the image shows only after
        // loading.
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
    }

    override fun getDrawable(url: String): Drawable {
        // The placeholder starts with empty bounds and takes no space in the text.
        val drawable = BitmapDrawablePlaceHolder(res, null)

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                // The call to get() blocks this IO thread until Glide finishes, and failures go to
                // the catch below.
                val bitmap = glide?.asBitmap()?.load(url)?.submit()?.get()

                val bitmapDrawable = BitmapDrawable(res, bitmap)

                // For example, a 100x80 image gets bounds of 125x100.
                val width = (bitmapDrawable.intrinsicWidth * 1.25).roundToInt()
                val height = (bitmapDrawable.intrinsicHeight * 1.25).roundToInt()

                bitmapDrawable.setBounds(0, 0, width, height)
                drawable.setDrawable(bitmapDrawable)
                // The placeholder's own bounds must change too, because the text layout sizes the
                // image from the returned drawable.
                drawable.setBounds(0, 0, width, height)

                // The TextView must be touched on the main thread.
                withContext(Dispatchers.Main) {
                    // refresh text
                    htmlTextView.text = htmlTextView.text
                }
            } catch (e: Exception) {
                // image loading failures are ignored
            }
        }
        return drawable
    }
}
