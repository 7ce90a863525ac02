/*
 * Predicate that keeps item views whose bottom edge is at or above the bounds' bottom edge; for
 * example, bottom 500 passes against bounds bottom 500, but 501 fails.
 */
package com.solraren.android.sdk

import android.graphics.Rect

internal class RectBottomFilter(private val bounds: Rect) : (ItemView) -> Boolean {
    override fun invoke(itemView: ItemView): Boolean {
        return itemView.rect.bottom <= bounds.bottom
    }
}
