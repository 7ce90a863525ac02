/*
 * Collects unrelated deferred tasks behind a single Runnable type. The integer a picks one branch
 * of the when, and b is cast to the type that branch needs, so a code paired with the wrong object
 * fails with ClassCastException only when run. Codes 0 through 28 each have their own branch, and
 * every other code treats b as a Violation and throws it. Most branches make a single call. The
 * longer ones trace layout and semantics work, step a lifecycle owner through pause and stop,
 * drive a repeating timer, and load saved balancer stats from a file.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.os.Trace
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.window.layout.WindowLayoutInfo
import androidx.work.CoroutineWorker
import com.solraren.android.internal.features.sessionreplay.processing.SessionReplayProcessor
import com.solraren.android.sdk.A8
import com.solraren.android.sdk.N0
import com.solraren.android.sdk.d1
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.internal.data.StorePreferences
import com.npaw.youbora.lib6.Chrono
import com.npaw.youbora.lib6.Timer
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.balancer.models.BalancerStats
import com.npaw.youbora.lib6.comm.Request
import com.npaw.youbora.lib6.plugin.Plugin
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.internal.k8
import com.startapp.sdk.internal.ti
import com.startapp.sdk.internal.z7
import it.mediaset.lab.login.kit.SharedPrefsUserWithInfoStorage
import it.mediaset.rtiuikitcore.view.concrete.other.CollapsibleView
import it.mediaset.rtiuikitcore.view.concrete.other.`CollapsibleView$_tapListener$1`
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

/**
 * Runs one of several deferred tasks on [b], selected by [a].
 */
class g(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    /**
     * The string argument is ignored. Code 29 falls into the else branch, so running this object
     * throws the given violation.
     */
    constructor(s: String, b: Violation) : this(b, 29)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            // h holds the ActionMode that f_2 stores after startActionMode, which may be null. The
            // safe call makes this a no-op when no mode was started.
            0 -> (b as AndroidTextContextMenuToolbarProvider).h?.finish()
            1 -> RippleHostView.a(b as RippleHostView)
            2 -> {
                val delegate = b as AndroidComposeViewAccessibilityDelegateCompat
                // Each Trace section is closed in a finally block, so an exception from the traced
                // call cannot leave a section open.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }
                // J is cleared only after both steps finish; an exception from either step leaves
                // it set.
                delegate.J = false
            }
            3 -> {
                val owner = b as ProcessLifecycleOwner
                val registry = owner.f
                // Pause is sent only when b is zero, and c records that it was sent. Stop follows
                // only when a is also zero and c is set, and d then marks that stop was sent, so
                // stop is never sent on its own.
                if (owner.b == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            4 -> {
                val collector = b as DefaultAnalyticsCollector
                // The time is read once so the event and the c_2 payload carry the same value.
                val time = collector.v()
                collector.F(time, 1028, androidx.compose.animation.core.c_2(22, time))
                collector.f.d()
            }
            5 -> (b as SsMediaSource).o0()
            6 -> (b as SwipeRefreshLayout).f()
            // Reports a WindowLayoutInfo with an empty list, meaning no display features.
            7 -> (b as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            8 -> {
                val worker = b as CoroutineWorker
                if (worker.b.isCancelled) {
                    worker.a.i(null)
                }
            }
            9 -> {
                val reason = b as FlushReason
                // The call is skipped when CrashShieldHandler.b returns true for AppEventQueue.
                // Any throwable is passed to CrashShieldHandler.a instead of propagating, so this
                // runnable does not fail its thread.
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            10 -> {
                val matcher = b as CodelessMatcher
                // Same guard as code 9, keyed on CodelessMatcher.
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        matcher.b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, e)
                    }
                }
            }
            11 -> {
                val initializer = b as WorkInitializer
                initializer.d.b(androidx.constraintlayout.compose.a_2(initializer, 10))
            }
            12 -> MaterialButton.a(b as MaterialButton)
            13 -> (b as CarouselLayoutManager).w()
            14 -> (b as MaterialBackOrchestrator).a(true)
            15 -> GartetroCMP.l(b as StorePreferences)
            16 -> {
                val timer = b as Timer
                val chrono = timer.c
                // The elapsed value is read once, so every listener in the loop receives the same
                // number.
                val elapsed = chrono.a(true)
                val callbackChrono = Chrono()
                callbackChrono.d()
                val iterator = timer.b.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as Timer.TimerEventListener).a(elapsed)
                }
                callbackChrono.e()
                // Only while timer.d is true does it call chrono.d() and repost timer.e on timer.f
                // after timer.a, so each run schedules at most one next run.
                if (timer.d) {
                    chrono.d()
                    timer.f.postDelayed(timer.e, timer.a)
                }
            }
            17 -> (b as Request).g()
            18 -> {
                val plugin = b as Plugin
                val balancerInfo = plugin.o
                val context = plugin.p
                var loaded: BalancerStats? = null
                // With no context, nothing is read and the current stats stay unchanged.
                if (context != null) {
                    var json = ""
                    try {
                        context.openFileInput("balancer_stats.json").use { stream ->
                            InputStreamReader(stream).use { reader ->
                                BufferedReader(reader).use { bufferedReader ->
                                    val builder = StringBuilder()
                                    while (true) {
                                        // Lines are joined without separators. For example, the
                                        // lines {"x": and 1} become {"x":1}, which still parses
                                        // because JSON ignores line breaks between tokens.
                                        val line = bufferedReader.readLine() ?: break
                                        builder.append(line)
                                    }
                                    json = builder.toString()
                                    // An empty file yields null rather than a parse attempt, so
                                    // the stored stats are kept.
                                    loaded = if (json.length > 0) {
                                        YouboraUtil.a.fromJson(json, BalancerStats::class.java)
                                    } else {
                                        null
                                    }
                                    bufferedReader.close()
                                }
                                reader.close()
                            }
                            stream.close()
                        }
                    } catch (e: FileNotFoundException) {
                        // No stats have been saved yet.
                    } catch (e: MalformedJsonException) {
                        // json is assigned only after the whole file is read. A parse error
                        // therefore logs the full text, while an error during reading logs an
                        // empty string.
                        YouboraLog.e("YouboraUtil/ MalformedJsonException: $json")
                    } catch (e: JsonSyntaxException) {
                        YouboraLog.e("YouboraUtil/ JsonSyntaxException: $json")
                    } catch (e: Exception) {
                        YouboraLog.e("YouboraUtil/ Exception: $json")
                    }
                }
                val stats = loaded
                // The stats are replaced only by a successful parse; a missing file, empty file or
                // any caught exception keeps the old value.
                if (stats != null) {
                    balancerInfo.a = stats
                }
            }
            19 -> BannerStandard.c(b as BannerStandard)
            20 -> (b as k8).c()
            21 -> (b as ti).a()
            22 -> z7.a(b as z7)
            23 -> (b as SharedPrefsUserWithInfoStorage).d().edit()
            24 -> `CollapsibleView$_tapListener$1`.a(b as CollapsibleView)
            25 -> SessionReplayProcessor.a(b as SessionReplayProcessor)
            26 -> A8.a(b as com.solraren.android.sdk.k8)
            27 -> N0.a(b as N0)
            28 -> d1.a(b as d1)
            else -> {
                val violation = b as Violation
                // This covers every code outside 0 to 28, so the violation is raised on whichever
                // thread runs this runnable.
                throw violation
            }
        }
    }
}
