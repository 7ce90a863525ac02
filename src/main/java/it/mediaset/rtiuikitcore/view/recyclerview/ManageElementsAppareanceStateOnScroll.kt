package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent.Appareance
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Element callbacks run on the main dispatcher; each event is emitted only after its callback
 * returns.
 */
internal suspend fun PageRecyclerView.manageElementsAppareanceStateOnScroll(scope: CoroutineScope) {
    // only one invocation at a time updates the appearance state
    onScrollElementAppearanceMutex.withLock {
        // Elements at first appearance within the PageRecyclerView are those elements
        // that are simultaneously visible at the end of layout initialization, and for
        // which a scroll event clearly has not yet occurred.
        if (_firstAppearance && ( _lastFirstVisibleElement == null && _lastLastVisibleElement == null )) {
            // fall back to an empty array if the lookup fails; cancellation is propagated
            val firstVisibleElements = (try {
                Result.success(findAllVisibleElement())
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still stops this call instead of being
                // swallowed as a lookup failure.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }).getOrElse { emptyArray<Element<ViewModel>>() }

            // Each visible element gets its own main-thread switch, in lookup order.
            firstVisibleElements.forEach { visibleElement ->
                withContext(Dispatchers.Main){
                    FirstVisibleAppearTopAction(visibleElement)()
                }
            }
            _firstAppearance = false
            // With an empty lookup both markers stay null and _firstAppearance is false, so later
            // calls take the scroll branch and only track changes.
            _lastFirstVisibleElement = firstVisibleElements.firstOrNull()
            _lastLastVisibleElement = firstVisibleElements.lastOrNull()
        } else {
            /* look up the current first and last visible elements; a failed lookup yields null */
            val firstVisibleElement = (try {
                Result.success(findFirstVisibleElement())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }).getOrNull()
            val lastVisibleElement = (try {
                Result.success(findLastVisibleElement())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }).getOrNull()

            firstVisibleElement?.takeIf { firstVisibleElement != _lastFirstVisibleElement }?.let { fve ->
                when {
                    // A negative vertical delta means the previous first element left the top;
                    // zero or positive is treated as a new element entering at the top.
                    lastScrollVerticalDelta < 0 -> {
                        scope.filteredLog(PageRecyclerView.TAG) { firstVisibleExitMessage(this@manageElementsAppareanceStateOnScroll) }
                        _lastFirstVisibleElement?.let { lastfve ->
                            withContext(Dispatchers.Main){ DisappearTopAction(lastfve)() }
                            eventPropagationHandlerHelper.onNextElementAppareanceEvent(ElementAppearanceEvent(lastfve, Appareance.DISAPPEAR_TOP))
                        }
                    }

                    else -> {
                        scope.filteredLog(PageRecyclerView.TAG) { elementEnteredMessage(fve) }
                        withContext(Dispatchers.Main){ AppearTopAction(fve)() }
                        eventPropagationHandlerHelper.onNextElementAppareanceEvent(ElementAppearanceEvent(fve, Appareance.APPEAR_TOP))
                    }
                }
                // The marker advances only when the element changed and the lookup succeeded; a
                // null lookup keeps the old marker for the next comparison.
                _lastFirstVisibleElement = fve
            }
            lastVisibleElement?.takeIf { lastVisibleElement != _lastLastVisibleElement }?.let { lve ->
                when {
                    // Zero counts as entering at the bottom here, unlike the top check, so a zero
                    // delta reports both edges as APPEAR events.
                    lastScrollVerticalDelta <= 0 -> {
                        scope.filteredLog(PageRecyclerView.TAG) { lastVisibleEnteredMessage(lve) }
                        withContext(Dispatchers.Main){ LastVisibleAppearBottomAction(lve)() }
                        eventPropagationHandlerHelper.onNextElementAppareanceEvent(ElementAppearanceEvent(lve, Appareance.APPEAR_BOTTOM))
                    }

                    else -> {
                        scope.filteredLog(PageRecyclerView.TAG) { lastVisibleExitMessage(this@manageElementsAppareanceStateOnScroll) }
                        _lastLastVisibleElement?.let { lastVisibleElement ->
                            withContext(Dispatchers.Main){ DisappearBottomAction(lastVisibleElement)() }
                            eventPropagationHandlerHelper.onNextElementAppareanceEvent(ElementAppearanceEvent(lastVisibleElement, Appareance.DISAPPEAR_BOTTOM))
                        }
                    }
                }
                _lastLastVisibleElement = lve
            }
        }
    }
}

/**
 * Log text: the element that was first visible left the top.
 */
fun firstVisibleExitMessage(recyclerView: PageRecyclerView): String =
    "firstVisibleElement ${recyclerView._lastFirstVisibleElement?.javaClass?.name} is exited"

/**
 * Log text: the element that was last visible left the bottom.
 */
fun lastVisibleExitMessage(recyclerView: PageRecyclerView): String =
    "${recyclerView._lastLastVisibleElement?.javaClass?.name} is exited"

/**
 * Log text: [element] entered at the top.
 */
fun elementEnteredMessage(element: Element<*>): String = "${element.javaClass.name} is entered"

/**
 * Log text: [element] entered at the bottom.
 */
fun lastVisibleEnteredMessage(element: Element<*>): String = "lastVisibleElement ${element.javaClass.name} is entered"
