/*
 * Streams page resources from the view model into collectPageData, and collectLatest cancels
 * unfinished handling when a newer value arrives.
 */
package com.veldevik.tgcom.ui.leaf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LeafFragment.loadPageData(scope: CoroutineScope) {
    viewModel.loadPageData(pageId, pageQueryType, pageRequestParams(), pageRequestOptions()).collectLatest { data ->
        collectPageData(scope, data)
    }
}
