package com.solraren.android.sdk

import com.solraren.android.core.features.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Pipeline turning submitted action event builders into JSON events.
 */
internal class AnalyticsPipeline @JvmOverloads constructor(
    val trackingState: SdkManager,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
) {
    private val logger = Logger("AnalyticsPipeline")

    // By default the dispatcher runs one task at a time, so pipeline stages run sequentially.
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    /**
     * Unlimited capacity means send never suspends, so submitters are never blocked by slow
     * stages.
     */
    private val actionChannel = Channel<BaseEvent.BaseEventBuilder<*>>(Channel.UNLIMITED)

    /**
     * Each stage may return null to drop an event, and filterNotNull removes it before the next
     * stage. Stages above flowOn run on the main thread, and writeValues runs on the pipeline
     * dispatcher.
     */
    private val outputFlow = actionChannel.receiveAsFlow()
        .map { it.build() }
        .assignSessionId()
        .filterNotNull()
        .filterDroppedEvents()
        .filterNotNull()
        .retry()
        .filterNotNull()
        .onSuccess()
        .filterNotNull()
        .fallback()
        .filterNotNull()
        .flowOn(Dispatchers.Main.immediate)
        .writeValues()
        .filterNotNull()

    private var sessionState: SessionOutput? = null
    private var pipelineJob: Job? = null

    internal val actionEvents = MutableSharedFlow<JSONObject>()

    private var isEnabled = true

    /** Whether the session start event still has to go out (cleared when one passes). */
    var hasSentSessionStart = false

    /** Events whose write failed; they go out again ahead of the next event. */
    private val pendingRetry = java.util.concurrent.ConcurrentLinkedQueue<JSONObject>()

    private var lastWrittenTimestamp = 0L

    init {
        // Any exception escaping a stage stops the whole pipeline. Closing the channel makes later
        // sends fail, so no builder is queued with nothing left to consume it.
        scope.launch {
            outputFlow
                .catch {
                    logPipelineError(it)
                    actionChannel.close()
                }
                .collect()
        }
    }

    fun submit(builder: BaseEvent.BaseEventBuilder<*>) {
        // Sending from the main thread keeps builders in submission order when submit is called
        // from the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            actionChannel.trySend(builder)
        }
    }

    fun logPipelineError(throwable: Throwable) {
        logger.e(throwable, "Pipeline processing of an action event builder failed!")
    }

    private fun BaseEvent.toJson(): JSONObject = JSONObject()
        .put("eventId", eventId)
        .put("type", schemaVersion)
        .put("label", label)
        .put("priority", priority)
        .put("connectionType", connectionType.name)
        .put("deviceModel", deviceModel)
        .put("orientation", orientation.name)
        .put("properties", properties)
        .put("batchSize", batchSize)
        .put("timestamp", timestamp)

    /** Each event gets the id of the running session; the first event starts one. */
    private fun Flow<BaseEvent>.assignSessionId(): Flow<JSONObject?> = map { event ->
        val session = sessionState ?: SessionOutput(java.util.UUID.randomUUID().toString(), event.timestamp)
            .also { sessionState = it }
        event.toJson().put("sessionId", session.sessionId)
    }

    /** Events made while tracking is off are dropped. */
    private fun Flow<JSONObject>.filterDroppedEvents(): Flow<JSONObject?> = map { json ->
        if (isEnabled && trackingState.isEnabled) json else null
    }

    /** Events whose write failed go out again ahead of the next one. */
    private fun Flow<JSONObject>.retry(): Flow<JSONObject?> = transform { json ->
        while (true) emit(pendingRetry.poll() ?: break)
        emit(json)
    }

    /** Keeps the time of the last event that passed. */
    private fun Flow<JSONObject>.onSuccess(): Flow<JSONObject?> = onEach { json ->
        lastWrittenTimestamp = json.optLong("timestamp", lastWrittenTimestamp)
    }

    /** An event without a label is sent with its type as label. */
    private fun Flow<JSONObject>.fallback(): Flow<JSONObject?> = map { json ->
        if (json.optString("label").isEmpty()) json.put("label", json.optInt("type").toString()) else json
    }

    /** Hands each event to the subscribers of [actionEvents]; a failed hand-over is retried later. */
    private fun Flow<JSONObject>.writeValues(): Flow<JSONObject?> = map { json ->
        try {
            actionEvents.emit(json)
            json
        } catch (e: Exception) {
            logPipelineError(e)
            pendingRetry.add(json)
            null
        }
    }

    /** The session events are assigned to. */
    private data class SessionOutput(val sessionId: String, val startedAt: Long)
}
