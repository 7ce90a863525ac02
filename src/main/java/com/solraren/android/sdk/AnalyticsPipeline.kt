package com.solraren.android.sdk

import com.solraren.android.core.features.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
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
    private val trackingState: SdkManager,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
) {
    private val logger = Logger("AnalyticsPipeline")

    // By default the dispatcher runs one task at a time, so pipeline stages run sequentially.
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    /**
     * Unlimited capacity means send never suspends, so submitters are never blocked by slow
     * stages.
     */
    private val actionChannel = Channel<ActionEvent.BaseEventBuilder<*>>(Channel.UNLIMITED)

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

    fun submit(builder: ActionEvent.BaseEventBuilder<*>) {
        // Sending from the main thread keeps builders in submission order when submit is called
        // from the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            actionChannel.send(builder)
        }
    }

    fun logPipelineError(throwable: Throwable) {
        logger.e(throwable, "Pipeline processing of an action event builder failed!")
    }
}
