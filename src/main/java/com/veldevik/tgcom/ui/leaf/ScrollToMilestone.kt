/*
 * Scrolls the page to a milestone's position and publishes the milestone under
 * "selected_milestone". It then queues a LeafFragmentAction for the next scroll idle state and
 * scrolls to the position again.
 */
package com.veldevik.tgcom.ui.leaf

import com.veldevik.tgcom.databinding.FragmentHomeBinding
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitnews.SelectedMilestone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.scrollToMilestone(
    binding: FragmentHomeBinding,
    parent: PageLazyColumnIntegration,
    host: PageHost,
    position: Int,
    milestone: LiveUpdate,
    fragment: LeafFragment
) {
    // Throws if the scope was cancelled, so none of the steps below start.
    ensureActive()
    // Checks reference identity, so nothing runs once the lazy column holds a different
    // integration.
    if (binding.lazyColumn.pageLazyColumnIntegration === parent) {
        host.pageUiHelper.smoothScrollToPosition(
            position = (position)
        )
        // This pause separates the two scrolls and is also a cancellation point.
        delay(timeMillis = (200))
        host.localInfoHelper.submitInfo(
            "selected_milestone",
            SelectedMilestone(milestone)
        )
        // Registered before the second scroll starts.
        host.pageUiHelper.performOnNextScrollIdleState {
            LeafFragmentAction(
                (fragment), 3
            ).invoke()
        }
        host.pageUiHelper.smoothScrollToPosition(
            position = (position)
        )
    }
}
