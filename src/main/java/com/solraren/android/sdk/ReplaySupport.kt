/*
 * Supplies the parts of session replay recording. Input sources (touch tracker, view tracker) add
 * ProviderEvents to the shared EventsProvidersManager, always while holding that manager's
 * monitor. EventCollector drains the events under the same monitor. ReplayClock gives wall time
 * for timestamps and uptime for intervals, and ReplayScheduler repeats a task on a handler through
 * k8. FileStorage keeps line-based recording files under session_replay, and the preferences
 * classes keep the recording session id and the uploaded count between runs. BridgeManager lets a
 * Flutter bridge supply screenshots, which FlutterScreenSource uses instead of drawing views.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import com.solraren.android.core.features.config.Configuration
import com.solraren.android.core.features.preferences.PreferencesStore
import com.solraren.android.core.system.DeviceInfo
import org.json.JSONObject
import java.io.File

/** The replay's time: wall clock for events, uptime for intervals. */
internal class ReplayClock {
    /**
     * Wall clock, for event timestamps. It jumps when the device time is changed.
     */
    fun now(): Long = System.currentTimeMillis()

    /**
     * Counts from boot and is never set back, so the difference of two readings is usable as an
     * interval.
     */
    fun uptime(): Long = SystemClock.uptimeMillis()
}

/** The replay settings of the project: where recordings go and the id of this session. */
internal data class SessionReplayProperties(val endpoint: String?, val sessionId: String)

/** The link under which this session's replay can be watched, at the current time. */
internal class SrQuickLink(private val clock: ReplayClock, private val properties: SessionReplayProperties) {
    /**
     * Read and written from different threads. 0 means recording has not started, and link() turns
     * that into an offset of 0.
     */
    @Volatile
    var recordingStartMs: Long = 0L

    /**
     * Trailing slashes are trimmed so the path gets a single separator, and a null endpoint gives
     * a link starting with "/replay". Example: start 1000 and now 4500 give "?t=3500".
     */
    fun link(): String {
        val base = properties.endpoint?.trimEnd('/') ?: ""
        val offset = if (recordingStartMs == 0L) 0L else clock.now() - recordingStartMs
        return "$base/replay/${properties.sessionId}?t=$offset"
    }
}

/** Runs a task every [intervalMs] on the handler's thread. */
internal class ReplayScheduler(private val clock: ReplayClock, private val handler: Handler, private val intervalMs: Long) {
    /**
     * The single repeating task, or null while stopped.
     */
    private var task: k8? = null

    fun start(action: () -> Unit) {
        // Stopping first means a restart never leaves two tasks ticking. The first run comes after
        // intervalMs, not at once.
        stop()
        task = k8(handler, intervalMs, action).also { it.start() }
    }

    fun stop() {
        task?.let { A8.a(it) }
        // Dropping the reference lets the next start make a fresh task. Calling stop on a stopped
        // scheduler does nothing.
        task = null
    }

    fun now(): Long = clock.now()
}

/** Something the replay takes input from while it records. */
internal interface InputSource {
    fun startInput()
    fun stopInput()
}

/** The touch points of the gesture in progress. */
internal class TouchState {
    /**
     * One gesture object serves every gesture. reset clears its three lists in place, and the i-th
     * entry of each list describes the same touch point.
     */
    val gesture = TouchGestureEvent()

    fun reset() {
        gesture.unixTimestampsMs.clear()
        gesture.xPositions.clear()
        gesture.yPositions.clear()
    }
}

/**
 * Records the touch points the windows report (through the capture registry) as touch gestures:
 * each gesture, from down to up, goes to the events manager as one recording event.
 */
internal class TouchTracker(
    private val application: Application,
    private val clock: ReplayClock,
    private val scheduler: ReplayScheduler,
    private val captureTouchEvent: TouchCaptureRegistry,
    private val state: TouchState,
    private val eventsProvidersManager: EventsProvidersManager,
) : InputSource, TouchEventListener {

    override fun startInput() {
        // Held weakly, so the registry does not keep the tracker alive. stopInput removes it by
        // identity.
        captureTouchEvent.listeners.add(java.lang.ref.WeakReference(this))
    }

    override fun stopInput() {
        captureTouchEvent.unregister(this)
    }

    /**
     * Synchronized so that points from overlapping calls are not mixed in while a finished gesture
     * is published and reset.
     */
    @Synchronized
    override fun processTouchEvent(motionEvent: MotionEvent) {
        // Every event (down, move or up) adds one point, with wall time and raw screen
        // coordinates. Example: a down, two moves and an up give four points in one event.
        state.gesture.unixTimestampsMs.add(clock.now())
        state.gesture.xPositions.add(motionEvent.rawX)
        state.gesture.yPositions.add(motionEvent.rawY)
        val action = motionEvent.actionMasked
        // CANCEL also ends the gesture, so an interrupted touch is still published and does not
        // carry into the next gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The payload is built before reset clears the shared lists.
            val payload = JSONObject().put("recording", state.gesture.toProto().toJson())
            // This is the monitor EventCollector and EventPublisher also take, so an add never
            // overlaps a drain.
            synchronized(eventsProvidersManager) {
                eventsProvidersManager.events.add(ProviderEvent("touch_gesture", payload, clock.now()))
            }
            state.reset()
        }
    }
}

/** Records which screens are shown: a screen view when an activity is created. */
internal class ViewTracker(
    private val application: Application,
    private val captureTouchEvent: TouchCaptureRegistry,
    private val eventsProvidersManager: EventsProvidersManager,
) : InputSource, ActivityLifecycleListener() {

    override fun startInput() {
        // Only activities created while registered get a screen view. Activities created before
        // startInput are not reported.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun stopInput() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // One reading serves both the proto and the event so their times agree. It is taken from
        // System time, not from a ReplayClock.
        val now = System.currentTimeMillis()
        // The screen is named by the activity's fully qualified class name.
        val payload = JSONObject()
            .put("screen", activity.javaClass.name)
            .put("recording", ScreenViewEvent(now).toProto().toJson())
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.events.add(ProviderEvent("screen_view", payload, now))
        }
    }
}

/** How long frame captures take. */
internal class FrameMetrics {
    /**
     * Both counters are set only through record, which keeps them in step.
     */
    var frames: Int = 0
        private set
    var totalCaptureMs: Long = 0L
        private set

    /**
     * Example: record(12) then record(18) leave frames at 2 and totalCaptureMs at 30, an average
     * of 15 ms.
     */
    fun record(durationMs: Long) {
        frames++
        totalCaptureMs += durationMs
    }
}

/** The app's files folder. */
internal data class FilesDir(val absolutePath: String)

/** The recording files of the replay, under "session_replay" in the app's files folder. */
internal class FileStorage(filesDir: FilesDir) {
    /**
     * Nothing creates the folder at construction; append makes it on first use.
     */
    val directory = File(filesDir.absolutePath, "session_replay")

    fun append(name: String, line: String) {
        // mkdirs does nothing once the folder exists, and it recreates the folder if it has been
        // deleted since.
        directory.mkdirs()
        // Each call writes one line. appendText writes UTF-8 and creates the file if it is absent.
        File(directory, name).appendText(line + "\n")
    }

    /**
     * Gives null for a file that does not exist, and empty text for an existing empty file.
     */
    fun read(name: String): String? = File(directory, name).takeIf { it.exists() }?.readText()

    fun delete(name: String) {
        // Deleting an absent file simply returns false, and that result is not used.
        File(directory, name).delete()
    }
}

/** The screen's size and density, for the recording's header. */
internal class ScreenInfo(private val deviceInfo: DeviceInfo, private val eventsProvidersManager: EventsProvidersManager) {
    fun toJson(application: Application): JSONObject {
        // Width and height are in pixels, and density is the dp-to-pixel factor of the
        // application's resources.
        val metrics = application.resources.displayMetrics
        return JSONObject()
            .put("width", metrics.widthPixels)
            .put("height", metrics.heightPixels)
            .put("density", metrics.density.toDouble())
            .put("orientation", deviceInfo.getScreenOrientation().name)
            .put("deviceModel", deviceInfo.deviceModel)
    }
}

/** Takes the events collected since the last call. */
internal class EventCollector(private val eventsProvidersManager: EventsProvidersManager) {
    /**
     * Holds the manager's monitor, which every publisher in this file also takes before adding, so
     * the drain sees a settled list.
     */
    fun collect(): List<ProviderEvent> = synchronized(eventsProvidersManager) {
        eventsProvidersManager.drainEvents()
    }
}

/** Puts preference changes the replay must know of into the events. */
internal class PreferencesAdapter(
    private val eventsProvidersManager: EventsProvidersManager,
    private val preferencesStore: PreferencesStore,
)

/** The replay's own preferences: whether it records and the session it records. */
internal class SessionReplayPreferences(private val store: PreferencesStore) {
    /**
     * Null when no recording session is saved. The setter writes with apply, which returns before
     * the value reaches disk, and setting null removes the key.
     */
    var recordingSessionId: String?
        get() = store.preferences.getString(KEY_SESSION, null)
        set(value) = store.preferences.edit().putString(KEY_SESSION, value).apply()

    private companion object {
        const val KEY_SESSION = "sr_recording_session"
    }
}

/** Counts of what was recorded, kept between runs. */
internal class ReplayPrefsStore(private val store: PreferencesStore) {
    /**
     * A running total in which a missing key counts as 0. Example: a stored 40 followed by
     * addUploaded(10) stores 50.
     */
    fun addUploaded(count: Int) {
        val total = store.preferences.getLong(KEY_UPLOADED, 0L) + count
        store.preferences.edit().putLong(KEY_UPLOADED, total).apply()
    }

    private companion object {
        const val KEY_UPLOADED = "sr_uploaded_events"
    }
}

/** What the replay processor works with. */
internal class ReplayConfig(
    val preferencesStore: PreferencesStore,
    val configuration: Configuration,
    val deviceInfo: DeviceInfo,
    val screenInfo: ScreenInfo,
)

/** The cross-platform bridges registered with the SDK (Flutter among them). */
internal class BridgeManager {
    @Volatile
    var isFlutterRegistered: Boolean = false
        private set
    @Volatile
    var flutterScreenshot: (() -> String?)? = null
        private set

    fun registerFlutter(screenshot: () -> String?) {
        // The screenshot is written before the volatile flag. Any thread that reads
        // isFlutterRegistered as true therefore also sees the screenshot.
        flutterScreenshot = screenshot
        isFlutterRegistered = true
    }
}

/** Where the replay takes its screen images from. */
internal interface ScreenSource : InputSource {
    /** The current screen as PNG text (Base64), or null when there is none. */
    fun capture(activity: Activity?): String?
}

/** Screen images drawn from the activity's views. */
internal class NativeScreenSource : ScreenSource {
    /**
     * A single capturer serves for the life of this source.
     */
    private val provider = StaticSnapshotProvider.StaticViewCapturer()

    /**
     * There is nothing to start, because images are drawn only when capture is called.
     */
    override fun startInput() {}

    override fun stopInput() {}

    override fun capture(activity: Activity?): String? {
        // Gives null when there is no activity, its window, or its decor view.
        val decor = activity?.window?.decorView ?: return null
        // An empty capture counts as none, so callers only need to test for null.
        return provider.captureViewBase64(decor).takeIf { it.isNotEmpty() }
    }
}

/** Screen images the Flutter bridge draws. */
internal class FlutterScreenSource(private val bridgeManager: BridgeManager) : ScreenSource {
    override fun startInput() {}

    override fun stopInput() {}

    /**
     * The activity is ignored. The result is null until the Flutter bridge has registered.
     */
    override fun capture(activity: Activity?): String? = bridgeManager.flutterScreenshot?.invoke()
}

/** Publishes one kind of event into the events manager. */
internal abstract class EventPublisher(private val eventsProvidersManager: EventsProvidersManager, private val type: String) {
    /**
     * The event's timestamp defaults to the time of publishing.
     */
    fun publish(payload: JSONObject) {
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.events.add(ProviderEvent(type, payload))
        }
    }
}

/**
 * Each subclass only fixes the type string its events carry.
 */
internal class NetworkEventPublisher(manager: EventsProvidersManager) : EventPublisher(manager, "network")

internal class CustomErrorEventPublisher(manager: EventsProvidersManager) : EventPublisher(manager, "custom_error")

internal class WebViewEventPublisher(manager: EventsProvidersManager) : EventPublisher(manager, "webview")

internal class WebViewAssetHashesPublisher(manager: EventsProvidersManager) : EventPublisher(manager, "webview_asset_hashes")

internal class FlutterSrEventPublisher(manager: EventsProvidersManager) : EventPublisher(manager, "flutter")
