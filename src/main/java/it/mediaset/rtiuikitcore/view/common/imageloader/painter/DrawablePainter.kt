/*
 * Wraps an Android Drawable as a Compose Painter. rememberDrawablePainter picks a painter for each
 * drawable type and keys it on the drawable. For a general drawable, DrawablePainter ties the
 * drawable to Compose's remember callbacks: onRemembered attaches the callback, makes the drawable
 * visible and starts it, and onForgotten reverses those steps. Invalidations reach Compose through
 * the drawInvalidateTick state, which onDraw reads. Frames the drawable schedules go through a
 * Handler on the main looper.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Draws an Android [Drawable] in Compose; an animated drawable keeps redrawing while the painter
 * is remembered.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {

    // Read while drawing, so each invalidation of the drawable triggers a new draw.
    private var drawInvalidateTick by mutableIntStateOf(0)

    /**
     * Lazy, so the Handler is created only when a drawable first schedules or unschedules a frame.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Held by the painter because a Drawable keeps its callback only through a weak reference;
     * without this field the callback could be garbage collected while the drawable still needs
     * it.
     */
    private val callback: Drawable.Callback by lazy { createCallback(this) }

    companion object {
        /**
         * The drawable's callback: each invalidation triggers a new draw, scheduling goes through
         * the main looper.
         */
        @JvmStatic
        fun createCallback(painter: DrawablePainter): Drawable.Callback =
            object : Drawable.Callback {
                override fun invalidateDrawable(d: Drawable) {
                    painter.drawInvalidateTick++
                }

                // Drawable schedules its frames in SystemClock.uptimeMillis time, which is the
                // time base postAtTime expects, so the time is passed through unchanged.
                override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                    painter.mainHandler.postAtTime(what, time)
                }

                override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                    painter.mainHandler.removeCallbacks(what)
                }
            }
    }

    init {
        // Drawables with no intrinsic size report -1; they keep their bounds until onDraw sets
        // them to the draw area.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument asks the drawable to restart any animation from its beginning when
        // it becomes visible.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    /**
     * Abandoned means the painter was remembered but never reached onRemembered; the same teardown
     * runs.
     */
    override fun onAbandoned() = onForgotten()

    override fun onForgotten() {
        // The callback is cleared last, so any unschedule calls the drawable makes while stopping
        // still reach the handler.
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha in 0..1 becomes the drawable's 0..255: 0.5 gives 127.5, which rounds to
        // 128. The clamp keeps out-of-range input inside 0..255. Returning true tells Painter that
        // the drawable applied the alpha itself.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter removes any filter set before.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    /**
     * Returns whether the drawable reports that the direction change altered its appearance.
     */
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )

    /**
     * Size.Unspecified, for drawables reporting -1, lets the layout choose the size.
     */
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the tick subscribes this draw to the drawable's invalidations.
            drawInvalidateTick
            // Bounds follow the current draw size on every draw, so the drawable stretches to fill
            // it: an area of 100.6 by 50.4 px gives bounds of 101 by 50.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            // save and restore stop any canvas state the drawable changes from reaching later
            // Compose drawing.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
            canvas.restore()
        }
    }
}

/**
 * A painter for [drawable], remembered per drawable: bitmaps and colours get the Compose painters,
 * any other drawable a [DrawablePainter]; no drawable draws nothing.
 */
@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    // mutate gives the drawable its own state, so the alpha and colour filter that DrawablePainter
    // sets don't change other drawables sharing the same resource state. Bitmap and colour
    // drawables are read once into Compose painters, so later changes to those drawables are not
    // seen.
    when (drawable) {
        // A transparent ColorPainter has no intrinsic size, so a missing drawable takes no space
        // of its own.
        null -> ColorPainter(Color.Transparent)
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> DrawablePainter(drawable.mutate())
    }
}
