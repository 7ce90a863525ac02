package com.solraren.android.sdk

import com.solraren.android.core.communication.sessionreplay.ViewLight

/*
 * Creates a predicate function `(ViewLight) -> Boolean` equivalent to {
 *   viewLight -> viewLight.isClickable
 * }
 * */
internal class ClickableViewPredicate : (ViewLight) -> Boolean {
    override fun invoke(viewLight: ViewLight) = viewLight.isClickable

    companion object {
        /**
         * Stateless, so one shared instance can serve every caller.
         */
        val Instance = ClickableViewPredicate()
    }
}
