package com.veldevik.tgcom.ui.leaf

internal suspend fun LeafFragment.collectPageHost() {
    val b = binding ?: return
    // With no host state flow nothing is collected.
    b.lazyColumn.pageHostStateFlow?.collect(LeafFragmentPageHostCollector(this))
}
