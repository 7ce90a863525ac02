/*
 * Holds the single tracker, which the companion's a() creates on first access. f must run first:
 * it fills LibraryModule, whose context, configuration and preferences every other call reads, and
 * it replaces the silent logger with one at the configured level. Tracking calls build a
 * TrackRequest from the current app and session details and pass it to TrackCustomPage, which
 * stores it through RequestQueue on the IO scope. h flushes whatever is still queued.
 */
package caldalin.android.sdk.core

import android.content.Context
import android.os.Build
import caldalin.android.sdk.CaldalinConfiguration
import caldalin.android.sdk.Logger
import caldalin.android.sdk.data.CaldalinSharedPrefs
import caldalin.android.sdk.data.entity.TrackRequest
import caldalin.android.sdk.domain.external.RequestQueue
import caldalin.android.sdk.domain.external.TrackCustomMedia
import caldalin.android.sdk.domain.external.TrackCustomPage
import caldalin.android.sdk.extension.a
import caldalin.android.sdk.module.LibraryModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The tracker: started once with [f]; page, action and media requests are queued in the database
 * and sent to the configured track domain.
 */
class CaldalinImpl private constructor() {
    /**
     * SupervisorJob keeps one failed store or send from cancelling the scope, so later requests
     * can still be launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Silent until f runs, so log calls made before the tracker starts are dropped.
     */
    private var logger = Logger(Logger.Level.NONE)
    private val session = SessionState()

    /** The preferences, made on first use. */
    internal val q: Lazy<CaldalinSharedPrefs> = lazy { LibraryModule.prefs }

    /** Sends page requests. */
    @JvmField
    val g: Lazy<TrackCustomPage> = lazy { TrackCustomPage() }

    /** Sends media requests. */
    @JvmField
    val j: Lazy<TrackCustomMedia> = lazy { TrackCustomMedia() }

    /** When the last media position request was let through (ms). */
    @JvmField
    var s: Long = 0L

    /** The scope the requests are stored and sent in. */
    fun a(): CoroutineScope = scope

    fun b(): Logger = logger

    fun d(): SessionState = session

    /** The track ids requests go to. */
    fun e(): List<String> = LibraryModule.b().a

    /** Starts the tracker with the configuration. */
    fun f(context: Context, configuration: CaldalinConfiguration) {
        LibraryModule.init(context, configuration)
        logger = Logger(configuration.c)
        logger.a("started for ${configuration.a} at ${configuration.b}")
    }

    /** Sends every request still waiting. */
    fun h() {
        // Launched instead of run inline, so the caller never waits on the database or the
        // network. The lock in sendPending stops this flush from overlapping one started by
        // enqueue.
        scope.launch { RequestQueue.sendPending() }
    }

    /** Tracks the action [name] with its request parameters. */
    fun i(name: String, params: Map<String, String>) {
        val context = LibraryModule.a()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; older devices only have the int versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toString()
        else @Suppress("DEPRECATION") packageInfo.versionCode.toString()
        // Calling session.b() here makes every tracked action count as activity that extends the
        // session. The positional order must match the secondary constructor: name, resolution,
        // new session, first open, version name, version code, ever id.
        val request = TrackRequest(
            name, context.a(), session.b(), caldalin.android.sdk.util.a(),
            packageInfo.versionName, versionCode, session.h()
        )
        g.value.a(TrackCustomPage.Params(request, params, e(), context), scope)
    }

    companion object {
        /**
         * Kotlin's lazy synchronizes its first initialisation by default, so concurrent first
         * calls still share one instance.
         */
        private val instance by lazy { CaldalinImpl() }

        /** The one tracker. */
        @JvmStatic
        fun a(): CaldalinImpl = instance
    }
}
