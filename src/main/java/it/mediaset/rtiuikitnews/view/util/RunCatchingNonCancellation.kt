/*
 * Turns a block's result or failure into a Result.
 */
package it.mediaset.rtiuikitnews.view.util

import kotlin.coroutines.cancellation.CancellationException

/**
 * runCatching that lets a coroutine's cancellation through: a CancellationException is thrown
 * again, any other failure is returned as a failed Result.
 */
internal inline fun <R> runCatchingNonCancellation(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // This catch must stay before the Throwable one. Otherwise cancellation would become a
        // failed Result, and the cancelled coroutine would carry on.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
