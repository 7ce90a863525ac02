package it.mediaset.rtiuikitcore.view.concrete.other

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

/**
 * Recursively find the first view that is an instance of the passed class
 */
fun <T : View> ViewGroup.firstOf(clazz: Class<T>): View? {
    // Depth-first: a child's subtree is searched before its later siblings.
    this.children.forEach { currentChild ->
        if (clazz.isInstance(currentChild)) return currentChild
        if (currentChild is ViewGroup) {
            val result = currentChild.firstOf(clazz)
            if (result != null) return result
        }
    }
    return null
}

/**
 * Check if a passed point, in screen coordinates is inside the view spatial bounds
 */
fun View.isPointInside(x: Float, y: Float): Boolean {
    val location = intArrayOf(0,0,)
    getLocationOnScreen(location)
    // Edges are exclusive, so a point on the border counts as outside.
    return (x > location[0] && x < location[0] + this.width) and (y > location[1] && y < location[1] + this.height)
}

fun View.layout(rect: Rect) {
    this.layout(rect.left, rect.top, rect.right, rect.bottom)
}
