/*
 * Wraps one RecyclerView item whose root view must be a ViewGroup, and treats that root's child at
 * index 0 as the item's current Element. attach adds an element to the root. detach removes that
 * first child and hands it back. The appearance methods tell the first child whether it came into
 * or left view from the top or the bottom.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

class UIKitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws ClassCastException at construction if itemView is not a ViewGroup.
     */
    private val _root = itemView as ViewGroup

    fun attach(element: Element<out ViewModel>) {
        _root.addView(element)
    }

    fun attachedToView(fromTop: Boolean) {
        element?.appareanceChange(
            if (fromTop) ElementAppearanceEvent.Appareance.APPEAR_TOP else ElementAppearanceEvent.Appareance.APPEAR_BOTTOM
        )
    }

    fun detach(): Element<ViewModel>? {
        return if (_root.childCount > 0) {
            val result = _root.getChildAt(0)
            _root.removeViewAt(0)
            // The first child is removed even when it is not an Element; in that case the caller
            // gets null.
            if (result is Element<*>) result as Element<ViewModel> else null
        } else {
            null
        }
    }

    fun detachedToView(fromTop: Boolean) {
        element?.appareanceChange(
            if (fromTop) ElementAppearanceEvent.Appareance.DISAPPEAR_TOP else ElementAppearanceEvent.Appareance.DISAPPEAR_BOTTOM
        )
    }

    val element: Element<ViewModel>?
        get() = _root.getChildAt(0).let {
            if (it is Element<*>) it as Element<ViewModel> else null
        }

}
