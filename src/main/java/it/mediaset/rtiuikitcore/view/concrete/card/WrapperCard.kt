/*
 * Adapts any existing view into an Element with an empty view model, so it can sit wherever
 * elements are expected; only inflation does any work.
 */
package it.mediaset.rtiuikitcore.view.concrete.card

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.viewmodel.EmptyViewModel

@SuppressLint("ViewConstructor")
class WrapperCard(
    private val wrapped: View,
    private val layoutParams: FrameLayout.LayoutParams
): Element<EmptyViewModel>(wrapped.context, EmptyViewModel()) {
    /**
     * A view can have only one parent, so it is detached from its current ViewGroup before it is
     * added here with the stored layout params.
     */
    override fun inflate(stateBundle: ElementStateBundle?) {
        // Delete from the parent
        wrapped.parent?.apply {
            (this as? ViewGroup)?.removeView(wrapped)
        }

        // Wrap the view.
        addView(wrapped, layoutParams)
    }
    override fun applyData(stateBundle: ElementStateBundle?) {
        // Do nothing.
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        // Do nothing.
    }
}
