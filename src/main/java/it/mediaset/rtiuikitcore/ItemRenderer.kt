/*
 * Contract for building an Android view for an item of type `T`.
 */
package it.mediaset.rtiuikitcore

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import it.mediaset.rtiuikitcore.model.graphql.IItem

interface ItemRenderer<T : IItem> {
    /**
     * Returns the view together with the FrameLayout params the caller should use when adding it.
     */
    fun renderItem(context: Context, item: T): Pair<View, FrameLayout.LayoutParams>
}
