package it.mediaset.rtiuikitcore.utils

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

// true if the last scroll change was requested to go forward
val ScrollState.safeLastScrolledForward: Boolean
    get() = try {
        lastScrolledForward
    } catch (e: Throwable) {
        // Any failure reading the flag is reported as not scrolled forward, so callers never see
        // an exception.
        false
    }

// true if the last scroll change was requested to go backward
val ScrollState.safeLastScrolledBackward: Boolean
    get() = try {
        lastScrolledBackward
    } catch (e: Throwable) {
        false
    }

// how much the content is scrolled, or 0 if it can't be read
val ScrollState.safeValue: Int
    get() = try {
        value
    } catch (e: Throwable) {
        // fallback to 0
        0
    }

// scroll by going to the value provided
suspend fun ScrollState.safeScrollTo(value: Int) {
    try {
        // Scrolling is attempted only after the wait returns, so a request made before layout is
        // not applied to an unmeasured state.
        waitUntilMeasured()
        scrollTo(value)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops; the broader Throwable
        // catch below would otherwise swallow it.
        throw e
    } catch (e: Throwable) {
        // noop
    }
}

// scroll by going to the value provided
suspend fun ScrollState.safeAnimatedScrollTo(value: Int) {
    try {
        waitUntilMeasured()
        animateScrollTo(value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // noop
    }
}

// waits, if necessary, until the scroll state reports a positive value or the timeout is reached
suspend fun ScrollState.waitUntilMeasured(timeoutMs: Long = 2000) {
    try {
        // The wait is capped at timeoutMs, 2000 ms by default, so a state that never turns
        // positive cannot suspend the caller forever.
        withTimeoutOrNull(timeoutMs) {
            snapshotFlow {
                getScrollValue(this@waitUntilMeasured)
            }
                .filter { it > 0 }
                .first { currentCoroutineContext().isActive }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // noop
    }
}

// the value observed by waitUntilMeasured: how far the content can scroll
fun getScrollValue(state: ScrollState): Int = state.maxValue

// scroll by the amount provided
suspend fun ScrollState.safeScrollBy(value: Float) {
    try {
        waitUntilMeasured()
        scrollBy(value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // noop
    }
}

// scroll by the amount provided
suspend fun ScrollState.safeAnimateScrollBy(value: Float) {
    try {
        waitUntilMeasured()
        // A spring animation is used for the relative scroll.
        animateScrollBy(value, spring())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // noop
    }
}
