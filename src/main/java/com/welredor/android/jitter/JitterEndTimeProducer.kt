/*
 * Computes a jittered end time once and publishes it on a BehaviorSubject, so later subscribers
 * still receive it. initialise converts the configured jitter to milliseconds, lets the
 * distributor pick an offset, adds the current time, and emits the first result.
 */
package com.welredor.android.jitter

import com.welredor.android.JitterDistributor
import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

internal class JitterEndTimeProducer(
    val subject: BehaviorSubject<Long>,
    val configProvider: ConfigProvider,
    val errorReporter: ErrorReporter,
    val jitterDistributor: JitterDistributor,
    val currentTimeFunc: () -> Long
) {

    @OptIn(FlowPreview::class)
    suspend fun initialise() {
        // For example, a configured jitter of 30 seconds becomes 30000 ms before the distributor
        // picks an offset from it.
        configProvider.configuration
            .map { configuration ->
                TimeUnit.MILLISECONDS.convert(configuration.jitterTimeInSeconds, TimeUnit.SECONDS)
            }
            .map { jitterDistributor(it) }
            .timeout(5000L.toDuration(DurationUnit.MILLISECONDS))
            // On error or timeout, fall back to no jitter
            .catch {
                errorReporter.report("Error getting jitter value", it)
                emit(0L)
            }
            .map {
                // The offset is relative, so adding now gives an absolute timestamp. With the 0
                // fallback, the end time is just the current time.
                it + currentTimeFunc()
            }
            .let {
                // first() suspends until one value arrives and then stops collecting, so later
                // configuration changes never reach the subject.
                subject.onNext(it.first())
            }
    }
}
