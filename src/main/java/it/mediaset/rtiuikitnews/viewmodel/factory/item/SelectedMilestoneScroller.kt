/*
 * Brings the selected live update's card into view when run as a suspend effect. It flags the
 * matching bundle through each isSelectedFlow and waits for page scrolling to stop. Then, holding
 * the mutex shared with the card coordinates map, it scrolls by this view's offset from the host
 * container plus the card's stored offset, and submits cleared scroll and selection info.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.graphics.Point
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.ScrollToItemInfo
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitnews.SelectedMilestone
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SelectedMilestoneScroller(
        private val viewFactoryArguments: ItemViewFactoryArguments,
        private val globalCardPositionCoordinatesMapWriteMutex: Mutex,
        private val selectedMilestone: State<LiveUpdate?>,
        private val liveUpdateBundleList: State<List<LiveUpdateBundle>>,
        private val globalCardPositionCoordinatesMap: MutableState<Map<LiveUpdate, Point>>,
        private val localView: View) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val toScroll = selectedMilestone.value ?: return
        // Without bundles or a recorded position for the selected card there is no target, so the
        // run ends here.
        if (liveUpdateBundleList.value.isEmpty() || globalCardPositionCoordinatesMap.value.containsKey(toScroll).not()) return

        // Matches on title, id and datetime together, so exactly the bundles equal in all three
        // get true and every other bundle gets false.
        liveUpdateBundleList.value.forEach { update ->
            update.liveUpdate.isSelectedFlow.emit(update.liveUpdate.title == toScroll.title && update.liveUpdate.id == toScroll.id && update.liveUpdate.datetime == toScroll.datetime)
        }

        // Polls every 50 ms until the page stops scrolling, then waits 100 ms more and stops if
        // the scope was cancelled meanwhile.
        while (viewFactoryArguments.host.pageUiHelper.isScrolling) {
            delay(50)
        }
        delay(100)
        scope.ensureActive()

        // Scroll the page so that the selected milestone card comes into view, then reset the scroll and selection info
        globalCardPositionCoordinatesMapWriteMutex.withLock {
            val locationOnScreen = IntArray(2)
            val hostContainerPosition = viewFactoryArguments.host.pageUiHelper.getLocationOnScreenSync()
            localView.getLocationOnScreen(locationOnScreen)
            // Example: view at (0, 900) on screen, host at (0, 100), card offset (0, 40) gives
            // smoothScrollBy(0, 840).
            viewFactoryArguments.host.pageUiHelper.smoothScrollBy(locationOnScreen[0] - hostContainerPosition[0] + (globalCardPositionCoordinatesMap.value[selectedMilestone.value]?.x.orZero()),
                    locationOnScreen[1] - hostContainerPosition[1] + (globalCardPositionCoordinatesMap.value[selectedMilestone.value]?.y.orZero()))
            viewFactoryArguments.host.localInfoHelper.submitInfo("scroll_to_item", ScrollToItemInfo(false))
            viewFactoryArguments.host.localInfoHelper.submitInfo("selected_milestone", SelectedMilestone(null))
        }
    }
}
