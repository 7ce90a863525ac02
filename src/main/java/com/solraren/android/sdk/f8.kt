/*
 * Accepts only a View that is shown and has a non-zero width and height.
 */
package com.solraren.android.sdk

import android.view.View

/** The filter sdk.callbacks.SolrarenPredicate runs: views that are on screen. */
object f8 {
    /**
     * Returns false for null, for objects that are not Views, and for views not yet laid out (size
     * 0).
     */
    @JvmStatic
    fun a(candidate: Any?): Boolean = candidate is View && candidate.isShown && candidate.width > 0 && candidate.height > 0
}
