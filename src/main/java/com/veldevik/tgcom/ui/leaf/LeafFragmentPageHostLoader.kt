/*
 * Sends each page host from the lazy column to the handler, and returns at once without a binding
 * or a flow.
 */
package com.veldevik.tgcom.ui.leaf

import it.mediaset.rtiuikitcore.view.host.PageHost

internal suspend fun LeafFragment.collectPageHost() {
    val b = binding ?: return
    b.lazyColumn.pageHostStateFlow?.collect(LeafFragmentPageHostCollector<PageHost?>(this))
}
