package it.mediaset.rtiuikitcore.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

/**
 * The first pair carries [previous], which is null by default; a source 1,2,3 gives
 * (null,1),(1,2),(2,3).
 */
inline fun <T> Flow<T>.withPrevious(previous: T? = null): Flow<Pair<T?, T>> = flow {
    var buffer: T? = previous
    this@withPrevious.collect { value: T ->
        emit(buffer to value)
        buffer = value
    }
}

/**
 * Emits a value and then waits [delayMillis] before emitting the most recent one, dropping those in between.
 */
fun <T> Flow<T>.throttleLatest(
    delayMillis: Long
): Flow<T> {
    // Conflate keeps only the newest value while transform is suspended in delay, so at most one
    // value is released per delay. Values 1,2,3 arriving within one delay give 1 then 3.
    return conflate().transform {
        emit(it)
        delay(delayMillis)
    }
}

/**
 * Emits a value only when the period given by [periodProvider] for the last emitted value has passed.
 */
fun <T> Flow<T>.throttle(periodProvider: (T) -> Long): Flow<T> = flow {
    var lastItemTime = 0L
    var itemThrottlePeriod = 0L
    this@throttle.collect { item ->
        val now = System.currentTimeMillis()
        // Starts with period 0 and time 0, so the first item always passes; later items must wait
        // the period that the previously emitted item asked for.
        if (now - lastItemTime >= itemThrottlePeriod) {
            // The period is computed from the item being emitted and governs the gap before the
            // next one.
            itemThrottlePeriod = periodProvider(item)
            lastItemTime = now
            emit(item)
        }
    }
}

/**
 * Forwards the values of this flow; if no value passing [filter] arrives within [timeoutMillis],
 * stops collecting, emits [onTimeoutValue] and completes.
 */
fun <T> Flow<T>.timeout(
    timeoutMillis: Long,
    onTimeoutValue: T,
    filter: (T) -> Boolean = { true }
): Flow<T> {
    val originalFlow = this
    return channelFlow {
        val collector = launch {
            originalFlow.collect { send(it) }
        }
        // Races a second, independent collection of the source against the timeout; cold sources
        // therefore run twice, once for forwarding and once for this check.
        val result = withTimeoutOrNull(timeoutMillis) {
            runCatching { originalFlow.first { filter(it) } }
        }
        // A match that arrived in time leaves the forwarding collector running, so the channel
        // stays open until the source completes. A null match, or one that threw, is treated like
        // a timeout.
        if (result?.getOrNull() != null) {
            return@channelFlow
        }
        // The forwarder is cancelled before sending the fallback so no source value can follow it.
        collector.cancel()
        send(onTimeoutValue)
        close()
    }
}

/**
 * Emits a value, then drops the following ones until [periodMillis] have passed.
 */
inline fun <T> Flow<T>.throttleFirst(
    periodMillis: Long
): Flow<T> {
    require(periodMillis > 0) { "period should be positive" }

    return flow {
        var lastTime = 0L
        collect { value ->
            val currentTime = System.currentTimeMillis()
            val delta = currentTime - lastTime
            if (delta >= periodMillis) {
                emit(value)

                // The time is read again after emit returns, so a slow downstream extends the
                // window: the period counts from the end of delivery, not its start.
                lastTime = System.currentTimeMillis()
            }
        }
    }
}

fun <T1, T2, R> combineState(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    scope: CoroutineScope,
    mapper: (T1, T2) -> R
): StateFlow<R> = flow1.combineState(flow2, scope, mapper)

@JvmName("flowCombineState")
fun <T1, T2, R> StateFlow<T1>.combineState(
    otherFlow: StateFlow<T2>,
    scope: CoroutineScope,
    mapper: (T1, T2) -> R
): StateFlow<R> {
    // The initial value is computed synchronously from both current values, so the result has no
    // missing state before combine first emits.
    return combine(
        this, otherFlow, mapper
    ).stateIn(scope, SharingStarted.Eagerly, mapper(this.value, otherFlow.value))
}

fun <T1, T2, R> combineStateful(
    scope: CoroutineScope,
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    mapper: (T1, T2) -> R
): StateFlow<R> {
    return combine(flow1, flow2) { value1, value2 ->
        mapper(value1, value2)
    }.stateIn(scope, SharingStarted.Eagerly, mapper(flow1.value, flow2.value))
}

/**
 * Emits only once every condition flow has emitted; with no flows, combine emits nothing at all.
 */
fun combineConditionsFlow(vararg conditionFlows: Flow<Boolean>): Flow<Boolean> =
    combine(*conditionFlows) { conditions -> conditions.all { it } }

/**
 * Collects the latest values of this flow into [collector] while [owner] is at least in the [repeatOn] state.
 */
fun <T> Flow<T>.collectLatestOnLifecycle(
    owner: LifecycleOwner,
    repeatOn: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    owner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below [repeatOn] and restarted from scratch
        // when it returns, so cold flows are collected again.
        owner.repeatOnLifecycle(repeatOn) {
            // A new value cancels the collector still handling the previous one.
            this@collectLatestOnLifecycle.collectLatest { collector.emit(it) }
        }
    }
}

/**
 * Collects this flow into [collector] while [owner] is at least in the [repeatOn] state.
 */
fun <T> Flow<T>.collectOnLifecycle(
    owner: LifecycleOwner,
    repeatOn: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(repeatOn) {
            this@collectOnLifecycle.collect(collector)
        }
    }
}

/**
 * Runs [action] on each value of this flow while [lifecycleOwner] is at least in the given [state].
 */
fun <T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            this@collectOnLifecycle.collect {
                action(it)
            }
        }
    }
}

/**
 * Collects this flow, ignoring its values, while [lifecycleOwner] is at least in the given [state].
 */
fun <T> Flow<T>.launchOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            this@launchOnLifecycle.collect()
        }
    }
}

/**
 * Converts a normal value into a flow that only emits this value.
 */
inline fun <T> T.wrapToFlow(): Flow<T> = flowOf(this)

/**
 * Emits an increasing counter, starting at 1, every [period] ms after waiting [initialDelay] ms.
 */
fun tickerFlow(period: Long, initialDelay: Long = 0): Flow<Int> = flow {
    // The first tick is emitted right after [initialDelay], then one per [period]; the flow never
    // completes and must be cancelled.
    delay(initialDelay)
    var tick = 0
    while (true) {
        emit(++tick)
        delay(period)
    }
}

/**
 * Waits for the first value, timeout is in [millis].
 *
 * @throws kotlinx.coroutines.TimeoutCancellationException if no value arrives in time
 */
suspend fun <T> Flow<T>.firstOrThrow(millis: Long): T = withTimeout(millis) {
    first()
}

/**
 * Waits for the first value matching [predicate], timeout is in [millis].
 *
 * @throws kotlinx.coroutines.TimeoutCancellationException if no matching value arrives in time
 */
suspend fun <T> Flow<T>.firstOrThrow(millis: Long, predicate: suspend (T) -> Boolean): T = withTimeout(millis) {
    first(predicate)
}

/**
 * Returns the current value if it passes [condition], otherwise suspends until a value does.
 */
suspend fun <T> StateFlow<T>.conditionalAwait(condition: (T) -> Boolean): T {
    // Reading value twice can return different objects if the state changes between the check and
    // the return.
    return if (condition(value)) {
        value
    } else {
        first { condition(it) }
    }
}

/**
 * Suspends until a value passing [condition] is emitted and returns it.
 */
suspend fun <T> Flow<T>.conditionalAwait(condition: (T) -> Boolean): T = first { condition(it) }

/**
 * Waits for the first value, timeout is in [millis].
 *
 * @return the first value, or [defaultValue] if the timeout expired
 */
suspend fun <T> Flow<T>.first(millis: Long, defaultValue: T? = null): T? =
    withTimeoutOrNull(millis) { first() } ?: defaultValue

/**
 * Waits for the first value matching [predicate], timeout is in [millis].
 *
 * @return the matching value, or [defaultValue] if the timeout expired
 */
suspend fun <T> Flow<T>.first(
    millis: Long,
    defaultValue: T? = null,
    predicate: suspend (T) -> Boolean
): T? = withTimeoutOrNull(millis) { first(predicate) } ?: defaultValue

/**
 * Returns the first value passing [condition], or `null` if the flow completes without one.
 */
suspend fun <T> Flow<T>.safeConditionalAwait(condition: (T) -> Boolean): T? {
    return firstOrNull { condition(it) }
}

/**
 * Drops the `null` values of this flow.
 */
fun <T> Flow<T?>.notNull(): Flow<T> = filter { it != null }.map { it!! }

/**
 * Maps this [StateFlow] with [mapper] into a new [StateFlow] started in [scope].
 */
fun <T, R> StateFlow<T>.mapState(
    scope: CoroutineScope,
    mapper: (value: T) -> R
): StateFlow<R> = this.map {
    // Started eagerly with the mapped current value, so value is valid immediately; mapper also
    // runs once more when the upstream replays that same value.
    mapper.invoke(it)
}.stateIn(scope, SharingStarted.Eagerly, mapper.invoke(this.value))

/**
 * Maps this [StateFlow] with [mapper] into a new [StateFlow] started in [scope].
 */
fun <T, R> StateFlow<T>.mapStateful(
    scope: CoroutineScope,
    mapper: (value: T) -> R
): StateFlow<R> = this.map {
    mapper.invoke(it)
}.stateIn(scope, SharingStarted.Eagerly, mapper.invoke(this.value))

inline fun <T> Flow<T>?.orEmpty(): Flow<T> = this ?: emptyFlow<T>()

/**
 * A null history starts a new one holding only [value].
 */
fun <T> History<T>?.onNewValue(value: T): History<T> = this?.onNewValue(value) ?: History(value)

/**
 * Emits the [History] of the values received so far.
 */
fun <T> Flow<T>.runningHistory(): Flow<History<T>> =
    runningFold(null as History<T>?) { history, value -> history.onNewValue(value) }.filterNotNull()

inline fun <reified T> instantCombine(vararg flows: Flow<T>): Flow<List<T>> = flows.toList().instantCombine()

/**
 * Combines the flows into a list of their latest values, emitted once every flow has produced a value.
 */
inline fun <reified T> List<Flow<T>>.instantCombine(): Flow<List<T>> = channelFlow {
    // Each slot stays Absent until its flow emits; nothing is sent until every slot is Present. An
    // empty list therefore never emits and completes at once.
    val values = Array<FlowValue<T>>(size) { FlowValue.Absent() }
    forEachIndexed { index, incomingFlow ->
        launch {
            incomingFlow.collect { value ->
                values[index] = FlowValue.Present(value)
                // After all flows have produced a value, every new value from any flow sends a
                // fresh snapshot of the latest values, in list order.
                if (values.none { it is FlowValue.Absent }) {
                    send(values.map { (it as FlowValue.Present<T>).value })
                }
            }
        }
    }
}
