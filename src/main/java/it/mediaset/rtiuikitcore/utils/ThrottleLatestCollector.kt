/*
 * Forwards every value at once, then suspends the caller of emit for delayMillis, so no value is
 * dropped and spacing comes only from this delay.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottleLatestCollector<T>(
    private val collector: FlowCollector<T>,
    private val delayMillis: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value)
        delay(delayMillis)
    }
}
