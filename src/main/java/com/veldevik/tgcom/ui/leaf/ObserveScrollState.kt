package com.veldevik.tgcom.ui.leaf

import com.veldevik.tgcom.databinding.FragmentHomeBinding
import it.mediaset.rtiuikitcore.utils.orEmpty
import it.mediaset.rtiuikitcore.view.host.PageHost
import kotlinx.coroutines.flow.combine

/**
 * Suspends until cancelled, since it collects the combined scroll and load flows.
 */
private suspend fun PageHost.observeScrollState(binding: FragmentHomeBinding) {
    // The Triple holds the raw offset, whether the page is scrolled past the top, and whether it
    // is still unloaded.
    combine(
        pageUiHelper.scrollOffsetFlow.orEmpty(),
        LoadedPageFlow(loadedPageFlow).orEmpty()
    ) { scrollOffset, pageLoaded ->
        Triple(
            first = scrollOffset,
            second = scrollOffset > 0,
            third = !pageLoaded
        )
    }.collect(
        ScrollStateCollector(
            (binding)
        )
    )
}
