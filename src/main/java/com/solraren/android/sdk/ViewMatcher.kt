/*
 * Decides whether a view belongs under a parent. NativeViewMatcher accepts only direct children,
 * while ComposeViewMatcher accepts Compose root views at any depth below the parent. ComposeBridge
 * builds the Compose interface only when a Compose class is on the classpath. Apps without Compose
 * get null, and the Compose matcher then matches nothing.
 */
package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup

/** Tells whether a view counts as a child of the given parent. */
internal interface ViewMatcher {
    fun matches(thisView: View, withThisParent: ViewGroup): Boolean
}

/** A plain view: a direct child of the parent. */
internal class NativeViewMatcher : ViewMatcher {
    /**
     * Compares the immediate parent by identity, so a grandchild does not match.
     */
    override fun matches(thisView: View, withThisParent: ViewGroup): Boolean = thisView.parent === withThisParent
}

/** A Compose root inside the parent. */
internal class ComposeViewMatcher(private val composeInterface: com.solraren.android.core.communication.compose.ComposeInterface?) : ViewMatcher {
    override fun matches(thisView: View, withThisParent: ViewGroup): Boolean {
        // Without Compose, no view matches.
        val compose = composeInterface ?: return false
        if (!compose.isComposeRootView(thisView)) return false
        // Walks the ViewParent chain up to the top, so a match on any ancestor counts.
        var parent = thisView.parent
        while (parent != null) {
            if (parent === withThisParent) return true
            parent = parent.parent
        }
        return false
    }
}

/** Whether Compose is in the app; the interface is made on first use. */
internal object ComposeBridge {
    /**
     * The class probe runs once. lazy caches even a null result, and its default mode lets only
     * one thread compute it.
     */
    val composeInterface: Lazy<com.solraren.android.core.communication.compose.ComposeInterface?> = lazy {
        try {
            Class.forName("androidx.compose.ui.platform.ViewRootForTest")
            com.solraren.android.core.communication.compose.ComposeInterface()
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
