/*
 * Passes the first value of each window and drops later ones until periodMillis has elapsed since
 * the last emitted value, with that time kept in a caller-supplied Ref.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottleFirstCollector<T>(
    private val lastTime: Ref.LongRef,
    private val periodMillis: Long,
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val now = System.currentTimeMillis()
        // Dropped values do not move the window: with period 500 and last emission at 0, values at
        // 200 and 400 drop, and one at 500 passes.
        if (now - lastTime.element >= periodMillis) {
            lastTime.element = now
            collector.emit(value)
        }
    }
}
