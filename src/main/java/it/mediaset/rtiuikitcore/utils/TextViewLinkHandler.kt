/*
 * Sends taps on URL spans in a TextView to a subclass callback. On finger-up, the touch point is
 * turned into a character offset, and the URLSpan found there goes to onLinkClick. Every other
 * touch falls through to LinkMovementMethod.
 */
package it.mediaset.rtiuikitcore.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that hands a tapped link's URL to [onLinkClick] instead of opening it.
 * Touches that do not end on a link behave as in LinkMovementMethod.
 */
abstract class TextViewLinkHandler : LinkMovementMethod() {

    abstract fun onLinkClick(url: String?)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // scroll. For example, x 100 with left padding 16 and scrollX 0 gives 84.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // The zero-length range returns the spans that cover that character. If several overlap,
        // the first one returned wins.
        val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        onLinkClick(link.url)
        return true
    }
}
