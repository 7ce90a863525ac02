package com.solraren.android.sdk

import com.solraren.android.core.communication.compose.ComposeLazyScroller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ComposeLazyScrollTask(private val owner: ComposeOwner, private val scroller: ComposeLazyScroller) {
    /**
     * Runs the lazy scroll of [scroller] on the main thread.
     */
    suspend fun scroll() {
        // Switches to the main dispatcher for the scroll, since the scroll state belongs to the
        // UI; the caller suspends until it finishes.
        withContext(Dispatchers.Main) {
            owner.scrollState.scrollLazy(scroller)
        }
    }
}
