/*
 * Emits a value only when enough time has passed since the last emission, with the required gap
 * recomputed from each value. Both the period and the last emission time sit in caller-supplied
 * Ref holders, so the caller can keep or read them.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottleCollector<T>(
    private val currentThrottlePeriod: Ref.LongRef,
    private val periodProvider: (T) -> Long,
    private val lastEmissionTime: Ref.LongRef,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The period is stored before the check, even for values that end up dropped.
        currentThrottlePeriod.element = periodProvider(value)
        val currentTime = System.currentTimeMillis()
        // Example: last emission at 1000 ms, period 300: a value at 1200 is dropped, and one at
        // 1300 is emitted and becomes the new reference.
        if (currentTime - lastEmissionTime.element >= currentThrottlePeriod.element) {
            lastEmissionTime.element = currentTime
            collector.emit(value)
        }
    }
}
