package com.veldevik.tgcom.ui.leaf

import it.mediaset.rtiuikitcore.view.host.PageHost
import kotlinx.coroutines.flow.FlowCollector

class LeafFragmentPageHostCollector<T>(
    private val fragment: LeafFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values are cast to PageHost (or null); any other type throws here.
        fragment.pageHostHandler.pageHost = value as PageHost?
    }
}
