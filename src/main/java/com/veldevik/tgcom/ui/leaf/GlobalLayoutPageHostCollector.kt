/*
 * For each page host the fragment's handler supplies, this detaches the given global layout
 * listener and, once the page is fully loaded, runs ScrollToTopAction on it.
 */
package com.veldevik.tgcom.ui.leaf

import android.view.ViewTreeObserver
import com.veldevik.tgcom.ui.generic.ScrollToTopAction

class GlobalLayoutPageHostCollector(private val fragment: LeafFragment,
                                    private val listener: ViewTreeObserver.OnGlobalLayoutListener) {
    suspend fun collect() {
        fragment.pageHostHandler.collectPageHost { pageHost ->
            pageHost.pageUiHelper.removeOnGlobalLayoutListener(listener)
            pageHost.pageUiHelper.performOnFullyLoadedState { ScrollToTopAction(pageHost, 0).invoke() }
        }
    }
}
