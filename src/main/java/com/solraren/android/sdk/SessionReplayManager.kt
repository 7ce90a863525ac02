/*
 * Starts and stops session replay as a process-wide singleton held in the companion object. start
 * builds the whole capture graph: a shared clock and EventsProvidersManager, the publishers and
 * trackers that feed it, and a SessionReplayProcessor assembled by createProcessor. It then starts
 * the processor and reports the replay link. stop halts the processor and drops the instance, so a
 * later start builds a new graph. Both entry points log and swallow exceptions instead of
 * rethrowing.
 */
package com.solraren.android.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.system.DeviceInfo
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.internal.features.initialize.CsApplicationModule
import com.solraren.android.internal.features.sessionreplay.processing.SessionReplayProcessor
import kotlin.jvm.JvmStatic

/**
 * instance is read and written without any lock, so start and stop rely on being called from the
 * main thread as annotated.
 */
@MainThread
internal class SessionReplayManager(
    private val networkEventPublisher: NetworkEventPublisher,
    private val jsErrorEventPublisher: JsErrorEventPublisher,
    private val customErrorEventPublisher: CustomErrorEventPublisher,
    private val webViewEventPublisher: WebViewEventPublisher,
    private val webViewAssetHashesPublisher: WebViewAssetHashesPublisher,
    private val flutterSrEventPublisher: FlutterSrEventPublisher,
    private val srQuickLink: SrQuickLink,
    private val sessionReplayProcessor: SessionReplayProcessor,
) {

    companion object {
        /**
         * Evaluated on first use, after start has created the module instance; with no module
         * instance, that use fails with IllegalStateException.
         */
        private val sessionReplayPreferences by lazy {
            // Kotlin's lazy does not cache a thrown exception, so a failed lookup is retried on
            // the next access rather than failing permanently.
            SolrarenModule.getInstance()
                ?.preferencesStore
                ?.let { SessionReplayPreferences(it) }
                ?: throw IllegalStateException("PreferencesStore should not be null!")
        }

        /**
         * Set by start once the graph is built and cleared by stop; while it is set, start only
         * logs.
         */
        private var instance: SessionReplayManager? = null
        private val logger = Logger("SessionReplay")

        // Receives the Session Replay link once the replay has started.
        var __linkListener: Consumer<String>? = null

        @MainThread
        @JvmStatic
        fun start(application: Application, isForcedSession: Boolean) {
            // Catches Exception only, so Errors still propagate; any other failure while building
            // or starting is logged and start returns normally.
            try {
                if (instance == null) {
                    val solrarenModule = SolrarenModule.getInstance(application)
                    val applicationModule = CsApplicationModule.getInstance(application)

                    // This one clock is shared by the quick link, the scheduler and the touch
                    // tracker, so their times come from the same source.
                    val clock = ReplayClock()
                    val srQuickLink = SrQuickLink(clock, solrarenModule.sessionReplayProperties)
                    // Each publisher and both trackers get this same manager, and createProcessor
                    // passes it on to the screen info, event collector, preferences adapter and
                    // processor, so all events meet in one store.
                    val eventsProvidersManager = EventsProvidersManager()
                    val networkEventPublisher = NetworkEventPublisher(eventsProvidersManager)
                    val jsErrorEventPublisher = JsErrorEventPublisher(eventsProvidersManager)
                    val customErrorEventPublisher = CustomErrorEventPublisher(eventsProvidersManager)
                    val webViewEventPublisher = WebViewEventPublisher(eventsProvidersManager)
                    val flutterSrEventPublisher = FlutterSrEventPublisher(eventsProvidersManager)
                    val webViewAssetHashesPublisher = WebViewAssetHashesPublisher(eventsProvidersManager)
                    val scheduler = ReplayScheduler(clock, Handler(Looper.getMainLooper()), 50L)
                    // The same captureTouchEvent value is also given to ViewTracker below.
                    val touchIgnoreFilter = solrarenModule.captureTouchEvent
                    val touchTracker = TouchTracker(
                        application,
                        clock,
                        scheduler,
                        touchIgnoreFilter,
                        TouchState(),
                        eventsProvidersManager
                    )
                    val viewTracker = ViewTracker(application, solrarenModule.captureTouchEvent, eventsProvidersManager)

                    val deviceInfo = applicationModule.deviceInfo
                    val frameMetrics = FrameMetrics()
                    val liveActivityProvider = solrarenModule.liveActivityProvider
                    val absolutePath = application.applicationContext.filesDir.absolutePath
                    val processor = createProcessor(
                        eventsProvidersManager,
                        touchTracker,
                        viewTracker,
                        deviceInfo,
                        application,
                        frameMetrics,
                        sessionReplayPreferences,
                        liveActivityProvider,
                        FilesDir(absolutePath),
                        srQuickLink
                    )

                    instance = SessionReplayManager(
                        networkEventPublisher,
                        jsErrorEventPublisher,
                        customErrorEventPublisher,
                        webViewEventPublisher,
                        webViewAssetHashesPublisher,
                        flutterSrEventPublisher,
                        srQuickLink,
                        processor
                    )
                    // The processor is started after instance is set and before the link is read
                    // and published.
                    processor.startProcess(isForcedSession)

                    logger.i("Session Replay is starting")
                    val link = instance!!.srQuickLink.link()
                    // Called synchronously on the calling thread; a listener set after start
                    // returns does not get this link, only links from later starts.
                    __linkListener?.accept(link)
                    logger.i("SessionReplay link updated: $link")
                } else {
                    logger.d("Session Replay already started.")
                }
            } catch (e: Exception) {
                LogUtils.logError(logger, "Something went wrong, Session Replay couldn't be started.", e)
            }
        }
        @MainThread
        @JvmStatic
        fun stop() {
            try {
                // With no running instance, stop does nothing and logs nothing.
                instance?.let {
                    it.sessionReplayProcessor.stopProcess()
                    // The lazy preferences object lives in the companion and is kept, so a later
                    // start reuses it while building everything else anew.
                    instance = null
                    logger.i("Session Replay stopped")
                }
            } catch (e: Exception) {
                LogUtils.logError(logger, "Something went wrong. Session Replay couldn't be stopped.", e)
            }
        }

        /**
         * Builds the processor from the parts made in start plus objects looked up here: the
         * module's preference store and configuration, the bridge manager, the process lifecycle
         * owner and the screen source.
         */
        private fun createProcessor(eventsProvidersManager: EventsProvidersManager, touchTracker: TouchTracker, viewTracker: ViewTracker, deviceInfo: DeviceInfo, application: Application, frameMetrics: FrameMetrics, sessionReplayPreferences: SessionReplayPreferences, liveActivityProvider: LiveActivityProvider, filesDir: FilesDir, srQuickLink: SrQuickLink): SessionReplayProcessor {
            val solrarenModule = SolrarenModule.getInstance(application.applicationContext)

            val screenInfo = ScreenInfo(deviceInfo, eventsProvidersManager)
            val eventCollector = EventCollector(eventsProvidersManager)

            val preferencesStore = solrarenModule.preferencesStore
            val prefsAdapter = PreferencesAdapter(eventsProvidersManager, preferencesStore)
            val bridgeManager = CsApplicationModule.getInstance(application).bridgeManager
            // The screen source is fixed when the processor is built. If Flutter is registered
            // with the bridge at that moment, FlutterScreenSource is used for the whole run;
            // otherwise NativeScreenSource is used. A later registration only matters at the next
            // start.
            val screenSource = if (bridgeManager.isFlutterRegistered) {
                FlutterScreenSource(bridgeManager)
            } else {
                NativeScreenSource()
            }
            // The same screenSource object is both the first input source and the separate
            // screenSource argument.
            val inputSources = listOf(screenSource, touchTracker, viewTracker)

            val processLifecycleOwner = ProcessLifecycleOwner.get()
            // ReplayPrefsStore, ReplayConfig and prefsAdapter each wrap the same module preference
            // store.
            val prefsStore = ReplayPrefsStore(solrarenModule.preferencesStore)

            return SessionReplayProcessor(
                application = application,
                sessionReplayPreference = sessionReplayPreferences,
                deviceInfo = deviceInfo,
                frameMetrics = frameMetrics,
                liveActivityProvider = liveActivityProvider,
                processLifecycleOwner = processLifecycleOwner,
                replayConfig = ReplayConfig(
                    preferencesStore = solrarenModule.preferencesStore,
                    configuration = solrarenModule.configuration,
                    deviceInfo = deviceInfo,
                    screenInfo = screenInfo
                ),
                fileStorage = FileStorage(filesDir),
                eventsProvidersManager = eventsProvidersManager,
                inputSources = inputSources,
                screenSource = screenSource,
                prefsAdapter = prefsAdapter,
                eventCollector = eventCollector,
                prefsStore = prefsStore,
                srQuickLink = srQuickLink,
                bridgeManager = bridgeManager
            )
        }
    }
}
