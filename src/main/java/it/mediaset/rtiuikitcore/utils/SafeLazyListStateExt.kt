/*
 * Wraps LazyListState reads and scroll calls so that failures do not escape. The getters fall back
 * to null, 0 or false through runCatching. Each scroll function first suspends in
 * waitUntilMeasured, then scrolls and swallows any error except CancellationException.
 * waitUntilMeasured observes getMeasuredCounts until both values are positive, or gives up at the
 * timeout, and callers go on scrolling in either case.
 */
package it.mediaset.rtiuikitcore.utils

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

// --- SAFE GETTERS (read-only): in caso di errore ritornano un valore di default ---

inline val LazyListState.safeLayoutInfo: LazyListLayoutInfo?
    get() = runCatching { this.layoutInfo }.getOrNull()

/**
 * A fallback of 0 cannot be told apart from a real first item at index 0.
 */
inline val LazyListState.safeFirstVisibleItemIndex: Int
    get() = runCatching { this.firstVisibleItemIndex }.getOrDefault(0)

inline val LazyListState.safeFirstVisibleItemScrollOffset: Int
    get() = runCatching { this.firstVisibleItemScrollOffset }.getOrDefault(0)

inline val LazyListState.safeLastScrolledForward: Boolean
    get() = runCatching { this.lastScrolledForward }.getOrDefault(false)

inline val LazyListState.safeLastScrolledBackward: Boolean
    get() = runCatching { this.lastScrolledBackward }.getOrDefault(false)

inline val LazyListLayoutInfo.safeVisibleItemsInfo: List<LazyListItemInfo>?
    get() = runCatching { this.visibleItemsInfo }.getOrNull()

// --- SAFE SCROLL: aspettano la misura del layout, poi scrollano ignorando gli errori (la cancellazione viene propagata) ---

suspend fun LazyListState.safeScrollToItem(
    index: Int,
    scrollOffset: Int = 0
) {
    // Returns after at most timeoutMs (2000 ms by default) even if the list is still unmeasured,
    // so the scroll may run on an unlaid-out list and its error is then swallowed below.
    waitUntilMeasured()
    try {
        scrollToItem(index, scrollOffset)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still reaches the caller; the catch-all below would
        // otherwise absorb it and the cancelled scope would keep running.
        throw e
    } catch (e: Throwable) {
        // errore ignorato
    }
}

suspend fun LazyListState.safeAnimateScrollToItem(
    index: Int,
    scrollOffset: Int = 0
) {
    waitUntilMeasured()
    try {
        animateScrollToItem(index, scrollOffset)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // errore ignorato
    }
}

suspend fun LazyListState.safeScrollBy(
    value: Float
) {
    waitUntilMeasured()
    try {
        scrollBy(value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // errore ignorato
    }
}

suspend fun LazyListState.safeAnimateScrollBy(
    value: Float
) {
    waitUntilMeasured()
    try {
        animateScrollBy(value, spring())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // errore ignorato
    }
}

// --- aspetta finché l'info di layout è "misurata" (entrambi i valori > 0) o scade il timeout ---
suspend fun LazyListState.waitUntilMeasured(timeoutMs: Long = 2_000) {
    try {
        withTimeoutOrNull(timeoutMs) {
            // snapshotFlow re-runs the read whenever the layout state it touched changes. For
            // example, a list with zero items never passes the filter, so the wait lasts the full
            // timeout.
            snapshotFlow { getMeasuredCounts(this@waitUntilMeasured) }
                .filter { (first, second) -> first > 0 && second > 0 }
                .first { currentCoroutineContext().isActive }
        }
    } catch (e: CancellationException) {
        // withTimeoutOrNull yields null on timeout rather than throwing, so a timeout ends the
        // wait without reaching this catch.
        throw e
    } catch (e: Throwable) {
        // errore ignorato
    }
}

// --- legge la coppia di valori del layout osservata da waitUntilMeasured ---
fun getMeasuredCounts(state: LazyListState): Pair<Int, Int> {
    // Both values come from layoutInfo, which snapshotFlow tracks as state, so the flow emits
    // again after each new measurement.
    return state.layoutInfo.viewportEndOffset to state.layoutInfo.totalItemsCount
}
