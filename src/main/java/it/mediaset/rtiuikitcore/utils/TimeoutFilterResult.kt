/*
 * Suspends until an element matches the predicate and returns it inside a Result.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

@PublishedApi
internal suspend inline fun <T> Flow<T>.timeoutFilterResult(
    crossinline predicate: (T) -> Boolean
): Result<T> = runCatching { filter { predicate(it) }.first() }
