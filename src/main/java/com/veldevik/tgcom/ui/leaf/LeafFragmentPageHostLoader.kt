package com.veldevik.tgcom.ui.leaf

internal suspend fun LeafFragment.collectPageHost() {
    val b = binding ?: return
    // With no host state flow nothing is collected.
    b.pageContent.pageHostStateFlow?.collect(LeafFragmentPageHostCollector(this))
}
