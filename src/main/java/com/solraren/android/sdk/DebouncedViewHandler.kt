/*
 * Base for view listeners that hold their view only through a weak reference, so the handler does
 * not keep the view alive, and that report positions and timestamps through a callback that can be
 * replaced.
 */
package com.solraren.android.sdk

import android.view.View
import com.solraren.android.core.utils.Debouncer
import java.lang.ref.WeakReference

internal abstract class DebouncedViewHandler<V : View>(view: V, val debouncer: Debouncer) :
    ViewEventListener {
    var lastX = 0
    var lastY = 0
    var scrollX = 0
    var scrollY = 0
    var lastTimestamp = 0L
    val viewRef = WeakReference(view)

    // No-op until a callback is assigned
    var callback: ((x:Int, y:Int, timestamp:Long) -> Unit) = { _, _, _ -> }

    inline fun <T> withView(body: (V) -> T): T? {
        return viewRef.get()?.let { view -> body(view) }
    }
}
