/*
 * Builds a short label for a view from its class, its child index and its resource id name.
 */
package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup

/** Names views for view paths: class name, id name and child index. */
internal class ViewUtil {
    fun describe(view: View): String {
        // A failed lookup, such as an id made at runtime with no resource entry, drops the id part
        // instead of throwing.
        val idName = if (view.id != View.NO_ID) try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        } else null
        // The index is 0 when the parent is not a ViewGroup, as for a root view. Example: a
        // TextView at index 3 with id name title gives TextView:3#title.
        val index = (view.parent as? ViewGroup)?.indexOfChild(view) ?: 0
        return buildString {
            append(view.javaClass.simpleName)
            append(':').append(index)
            idName?.let { append('#').append(it) }
        }
    }
}
