/*
 * Accepts a view when either the native matcher or the Compose matcher accepts it, and tries the
 * native one first.
 */
package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup

internal class CompositeViewFilter : ViewMatcher {
    val matchers: List<ViewMatcher> = listOf(
        NativeViewMatcher(),
        ComposeViewMatcher(ComposeBridge.composeInterface.value),
    )

    override fun matches(thisView: View, withThisParent: ViewGroup): Boolean {
        return matchers.any {
            it.matches(thisView, withThisParent)
        }
    }
}
