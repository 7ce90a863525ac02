/*
 * Runs a replay recording. startProcess keeps or draws the recording session id, writes a header
 * batch, starts the input sources and observes the process lifecycle, whose onStart and onStop
 * call start and stop on tick. Each call of a captures the front screen, skips an image equal to
 * the previous one, adds the collected events and records the time taken. Every batch goes through
 * write, which builds one JSON body and, on one background thread, appends it to the session file
 * and then posts it. stopProcess undoes the start and writes a final batch ending with an end
 * event.
 */
package com.solraren.android.internal.features.sessionreplay.processing

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solraren.android.core.features.http.HttpConnection
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.system.DeviceInfo
import com.solraren.android.sdk.BridgeManager
import com.solraren.android.sdk.EndOfScreenEvent
import com.solraren.android.sdk.EventCollector
import com.solraren.android.sdk.EventsProvidersManager
import com.solraren.android.sdk.FileStorage
import com.solraren.android.sdk.FrameMetrics
import com.solraren.android.sdk.InputSource
import com.solraren.android.sdk.LiveActivityProvider
import com.solraren.android.sdk.PreferencesAdapter
import com.solraren.android.sdk.RecordingStartEvent
import com.solraren.android.sdk.RecordingStartReason
import com.solraren.android.sdk.ReplayConfig
import com.solraren.android.sdk.ReplayPrefsStore
import com.solraren.android.sdk.ScreenSource
import com.solraren.android.sdk.SessionReplayPreferences
import com.solraren.android.sdk.SrQuickLink
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Records the session: while the app is in the foreground it takes a screen image and the
 * collected events every second (a tick), writes them to the recording file and posts each batch
 * to "<endpoint>/replay" of the project configuration.
 */
internal class SessionReplayProcessor(
    private val application: Application,
    private val sessionReplayPreference: SessionReplayPreferences,
    private val deviceInfo: DeviceInfo,
    private val frameMetrics: FrameMetrics,
    private val liveActivityProvider: LiveActivityProvider,
    private val processLifecycleOwner: LifecycleOwner,
    private val replayConfig: ReplayConfig,
    private val fileStorage: FileStorage,
    private val eventsProvidersManager: EventsProvidersManager,
    private val inputSources: List<InputSource>,
    private val screenSource: ScreenSource,
    private val prefsAdapter: PreferencesAdapter,
    private val eventCollector: EventCollector,
    private val prefsStore: ReplayPrefsStore,
    private val srQuickLink: SrQuickLink,
    private val bridgeManager: BridgeManager,
) : DefaultLifecycleObserver {
    private val logger = Logger("SessionReplayProcessor")
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single thread runs tasks in submission order. File appends and posts therefore follow the
     * order of the write calls: header first, end event last.
     */
    private val uploader = Executors.newSingleThreadExecutor(sdk.callbacks.NamedThreadFactory("solraren-replay"))
    private val http = HttpConnection()
    /**
     * Given the main-looper handler, TICK_MS and a lambda that calls a with this processor.
     */
    private val tick = com.solraren.android.sdk.k8(handler, TICK_MS) { a(this) }
    /**
     * Guards against double start and double stop, and a returns at once while it is false.
     */
    private var recording = false
    /**
     * The last image string written. stopProcess does not reset it, so after a restart an
     * unchanged screen is still skipped.
     */
    private var lastImage: String? = null

    /** Starts recording; [isForcedSession] starts a new session even when one is kept. */
    fun startProcess(isForcedSession: Boolean) {
        // A second start while recording is ignored, even a forced one.
        if (recording) return
        recording = true
        val kept = sessionReplayPreference.recordingSessionId
        // Example: a kept id with isForcedSession false continues that session with isNew false.
        // No kept id, or a forced start, stores a new UUID and marks the start as new.
        val isNew = isForcedSession || kept == null
        if (isNew) sessionReplayPreference.recordingSessionId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        // srQuickLink gets the same start time as the header's start event.
        srQuickLink.recordingStartMs = now
        val reason = if (isForcedSession) RecordingStartReason.FORCED else RecordingStartReason.REGULAR
        val header = JSONObject()
            .put("screen", replayConfig.screenInfo.toJson(application))
            .put("recording", RecordingStartEvent(now, reason, isNew).toProto().toJson())
        // The header is queued before inputs start and before the observer can start the tick, so
        // it precedes every event batch.
        write(listOf(header))
        inputSources.forEach { it.startInput() }
        // If the process is already in the foreground, addObserver delivers onStart right away.
        // That is why recording is set to true earlier.
        processLifecycleOwner.lifecycle.addObserver(this)
    }

    /** Stops recording and sends what is left. */
    fun stopProcess() {
        if (!recording) return
        recording = false
        // The tick is stopped before the observer is removed, so no later onStart restarts it.
        tick.stop()
        processLifecycleOwner.lifecycle.removeObserver(this)
        inputSources.forEach { it.stopInput() }
        val end = JSONObject().put("recording", EndOfScreenEvent(System.currentTimeMillis()).toProto().toJson())
        // Whatever collect returns goes into the final batch with the end event last; the batch is
        // written under the kept session id.
        write(eventCollector.collect().map { it.toJsonOf() } + end)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The observer exists only between start and stop, but this still keeps the tick from
        // starting once recording is off.
        if (recording) tick.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Going to the background stops ticking but not the recording; the next onStart resumes
        // it.
        tick.stop()
    }

    /** Appends the batch to the recording file and posts it. */
    private fun write(batch: List<JSONObject>) {
        // A tick with no new image and no events writes no file line and sends no request.
        if (batch.isEmpty()) return
        // Nothing is written without a session id; startProcess always sets one before its header.
        val sessionId = sessionReplayPreference.recordingSessionId ?: return
        // When there is no project id, projectId is set to JSONObject.NULL so the key stays
        // present; putting a Kotlin null would remove the key.
        val body = JSONObject()
            .put("sessionId", sessionId)
            .put("projectId", replayConfig.configuration.csProjectId ?: JSONObject.NULL)
            .put("deviceModel", deviceInfo.deviceModel)
            .put("events", JSONArray(batch))
        uploader.execute {
            // The line is appended before the endpoint check, so batches are kept locally when no
            // endpoint exists or the post fails.
            fileStorage.append("$sessionId.jsonl", body.toString())
            // Read on the uploader thread at send time, so an endpoint that arrives later applies
            // to later batches.
            val endpoint = replayConfig.configuration.projectConfig?.endpoint ?: return@execute
            // trimEnd keeps a single slash before "replay" when the endpoint already ends in "/".
            val response = http.performHttpPost(
                endpoint.trimEnd('/') + "/replay",
                body.toString().toByteArray(Charsets.UTF_8),
                mapOf("Content-Type" to "application/json"),
            )
            // Only successful posts add to the count. It grows by the number of entries in the
            // batch (images and events), not by requests.
            if (response.exception != null) logger.e(response.exception, "Replay upload failed")
            else prefsStore.addUploaded(batch.size)
        }
    }

    companion object {
        /**
         * Interval given to tick, in milliseconds.
         */
        private const val TICK_MS = 1000L

        /** One tick: a new screen image (when it changed) and the collected events. */
        @JvmStatic
        fun a(processor: SessionReplayProcessor) {
            // A tick reaching here after stopProcess does nothing.
            if (!processor.recording) return
            val started = System.currentTimeMillis()
            val batch = ArrayList<JSONObject>()
            // Passes the current activity, or null when none is held.
            val image = processor.screenSource.capture(processor.liveActivityProvider.activityReference.get())
            // String equality, so an identical encoded image is skipped and an unchanged screen
            // adds only events.
            if (image != null && image != processor.lastImage) {
                processor.lastImage = image
                batch.add(JSONObject().put("type", "screen_image").put("timestamp", started).put("image", image))
            }
            processor.eventCollector.collect().mapTo(batch) { it.toJsonOf() }
            // Records the time spent capturing and collecting; write only queues work, so its time
            // is not included.
            processor.frameMetrics.record(System.currentTimeMillis() - started)
            processor.write(batch)
        }
    }
}

private fun com.solraren.android.sdk.ProviderEvent.toJsonOf(): JSONObject =
    JSONObject().put("type", type).put("timestamp", timestamp).put("payload", payload)
