/*
 * Counts pages scrolled through a ComposeLazyScroller. It latches once a scroll reports false, and
 * after that scrollLazy does nothing.
 */
package com.solraren.android.sdk

import com.solraren.android.core.communication.compose.ComposeLazyScroller

/** A Compose host whose lazy lists are scrolled page by page for long snapshots. */
internal class ComposeOwner {
    val scrollState = ScrollState()

    class ScrollState {
        var pagesScrolled: Int = 0
            private set
        var reachedEnd: Boolean = false
            private set

        fun scrollLazy(scroller: ComposeLazyScroller) {
            if (reachedEnd) return
            // Example: three successful scrolls and then a false one leave pagesScrolled at 3 and
            // reachedEnd true for good.
            if (scroller.scrollPage()) pagesScrolled++ else reachedEnd = true
        }
    }
}
