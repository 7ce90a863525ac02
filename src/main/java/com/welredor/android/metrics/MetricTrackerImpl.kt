/*
 * Keeps an in-memory, time-stamped list of metrics, adding the device architecture label to each
 * one. trackApiCall times a block and passes the duration to trackMetric, which labels the metric
 * and appends it while holding a lock on the list. metricChance keeps one drawn number per key in
 * a repository that holds a single pair.
 */
package com.welredor.android.metrics

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.device.DeviceArchitecture
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.metrics.db.MetricDao
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import java.util.Date

/**
 * Records the SDK's metrics, each labelled with the device architecture, and counts and times the
 * public API calls. A user takes part in the metrics by a chance from 1 to 100 drawn once per user
 * id and kept in [metricChanceRepository].
 */
class MetricTrackerImpl(
    private val queryStates: Observable<QueryStates>,
    private val configProvider: ConfigProvider,
    private val userIdProvider: UserIdProvider,
    internal val metricChanceRepository: NamedRepositoryAdapter<Pair<String, Int>>,
    private val eventDao: EventDao,
    private val metricDao: MetricDao,
    private val clientContextProvider: ClientContextProvider,
    private val errorReporter: ErrorReporter,
    private val metricUpdater: MetricUpdater,
    internal val randomNumberGenerator: () -> Int,
    private val currentDate: () -> Date,
    private val architecture: DeviceArchitecture,
) : MetricTracker {

    /**
     * The metrics recorded so far, oldest first, each with the time it was recorded.
     */
    internal val recorded = mutableListOf<Pair<Date, Metric>>()

    /**
     * The chance stored for [key]; a new one is drawn and stored when none is stored for that key.
     */
    fun metricChance(key: String): Int {
        // The repository holds only one key and value pair, so a value stored under another key
        // counts as absent. With ("u1", 42) stored, a call for "u2" draws a new number and
        // replaces the stored pair.
        val stored = metricChanceRepository.get()?.takeIf { it.first == key }
        if (stored != null) return stored.second
        val value = randomNumberGenerator()
        metricChanceRepository.setValue(key to value)
        return value
    }

    override fun trackMetric(metric: Metric) {
        try {
            // Adding the pair replaces any "architecture" label the caller set with the device's
            // value; the other labels stay.
            val labelled = metric.copy(labels = metric.labels + ("architecture" to architecture.value))
            // The lock lets concurrent calls append one at a time, and each metric is stamped when
            // it is added.
            synchronized(recorded) { recorded.add(currentDate() to labelled) }
        } catch (e: Exception) {
            // An Exception here goes to the error reporter instead of the caller.
            errorReporter.report("Error tracking metric ${metric.name}", e)
        }
    }

    override fun <T> trackApiCall(function: ApiFunction, block: () -> T): T {
        val start = System.nanoTime()
        try {
            return block()
        } finally {
            // Runs in finally, so a block that throws is timed too, and its exception still
            // reaches the caller; 1_500_000_000 ns becomes 1.5 seconds.
            val seconds = (System.nanoTime() - start) / 1_000_000_000.0
            // Only the function label is set here; trackMetric adds the architecture label.
            trackMetric(
                Metric(
                    name = "sdk_api_call_duration_seconds",
                    value = seconds,
                    labels = mapOf("function" to function.functionName),
                )
            )
        }
    }
}
