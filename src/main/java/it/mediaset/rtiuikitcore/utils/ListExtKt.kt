/*
 * Small list helpers: copy-and-edit, padding to whole grid rows, counting the longest run of
 * matching items, parallel mapping on coroutines, predicate-based removal, a null-tolerant size
 * and a bounds-checked sublist. The functions are independent and share no state.
 */
@file:JvmName("ListExtKt")

package it.mediaset.rtiuikitcore.utils

import androidx.core.util.Predicate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

fun <T> List<T>.buildUpon(block: (MutableList<T>) -> Unit): List<T> = toMutableList().apply(block).toList()

fun <T> List<T>.fillWithNullsForGrid(spanCount: Int): List<T?> {
    require(spanCount > 0) { "Span count must be greater than 0" }
    if (isEmpty()) return emptyList()
    val remainder = size % spanCount
    val items = ArrayList<T?>(this)
    // Padding completes the last row; for example, 7 items with spanCount 3 give remainder 1, so 2
    // nulls are added, making 9.
    val nulls = if (remainder == 0) 0 else spanCount - remainder
    repeat(nulls) {
        items.add(null)
    }
    return items
}

fun <T> List<T>.isLastIndex(index: Int) =  index == size - 1

fun <T> List<T>.maxConsecutiveByCondition(condition: (T) -> Boolean): Int {
    // Each step holds the current run length, which resets to 0 on a failing item, and the seed 0
    // makes an empty list return 0; for example, [t, t, f, t] gives 0, 1, 2, 0, 1, so the maximum
    // is 2.
    return runningFold(0) { counter, item -> (counter + 1).takeIf { condition(item) } ?: 0 }
        .maxOrNull() ?: 0
}

internal suspend fun <T, R> Iterable<T>.parallelMap(
    context: CoroutineContext = Dispatchers.Default,
    block: suspend (T) -> R
): List<R> = coroutineScope {
    map { async(context) { block(it) } }.awaitAll()
}

fun <T> MutableList<T>.removeSafeIf(filter: Predicate<T>): Boolean =
    removeIf { testWithPredicate(filter, it) }

/**
 * The test of [removeSafeIf] on one element.
 */
fun <T> testWithPredicate(filter: Predicate<T>, value: T): Boolean = filter.test(value)

fun Collection<*>?.safeSize(): Int = this?.size ?: 0

fun <T> List<T>.subListSafe(start: Int, end: Int = size): List<T> =
    if (isEmpty() || start > end || start > size - 1 || start < 0) emptyList()
    else subList(start, size.coerceAtMost(end))
