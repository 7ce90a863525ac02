package com.veldevik.tgcom.ui.leaf

import com.veldevik.tgcom.databinding.FragmentHomeBinding
import it.mediaset.rtiuikitcore.utils.orEmpty
import it.mediaset.rtiuikitcore.view.host.PageHost
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector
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
            second = scrollOffset.height > 0,
            third = !pageLoaded
        )
    }.collect(
        ScrollStateCollector(
            (binding)
        )
    )
}

/**
 * Follows the page's scroll state: pull-to-refresh works only while the page is at the top, as
 * [RefreshEnabledScrollListener] does for the list's own scroll events.
 */
internal class ScrollStateCollector(private val binding: FragmentHomeBinding) :
    FlowCollector<Triple<IntSize, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<IntSize, Boolean, Boolean>) {
        binding.rootLayout.isEnabled = !value.second
    }
}
