/*
 * Gathers several single-method callbacks into one class, whose behavior is picked by the mode
 * number fixed at construction. An instance can be passed wherever one of these is expected: an
 * RxJava Consumer, Function, BiFunction or Predicate, a Firebase component factory, a config
 * callback or a Facebook feature callback. Mode is the only state. It is read by onCompleted, test
 * and the one-argument apply to choose a branch.
 */
package it.mediaset.lab.widget.kit.internal

import com.solraren.android.core.features.config.ConfigRetrieverCallback
import com.solraren.android.sdk.D0
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import it.mediaset.lab.preflight.kit.internal.FlowEvent
import it.mediaset.lab.sdk.RTILabConsentInfo
import java.util.NoSuchElementException

/**
 * Every interface method takes or returns Any and casts inside. A mismatch between the mode and
 * the value's type therefore fails with a ClassCastException at call time, not at compile time.
 */
class SdkCallbackDispatcher(val mode: Int) : Consumer<Any>, ConfigRetrieverCallback, FeatureManager.Callback, Function<Any, Any>, Predicate<Any>, ComponentFactory<Any>, BiFunction<Any, Any, Any> {
    override fun accept(t: Any) {
        // Errors of the widget bundle unzip are ignored.
        t as Throwable
    }

    /**
     * Merges two flow events by keeping the later one: (DID_SHOW, NEXT_STEP) gives NEXT_STEP. Both
     * arguments must be FlowEvent for the casts to pass.
     */
    override fun apply(t1: Any, t2: Any): Any {
        val previous = t1 as FlowEvent
        val latest = t2 as FlowEvent
        return latest
    }

    override fun create(componentContainer: ComponentContainer): Any {
        return AbtRegistrar.a(componentContainer)
    }

    override fun onCompleted(z: Boolean) {
        // The Facebook SDK's instrument features, as its InstrumentManager enables them once each
        // feature check completes: mode 2 crash reports (with crash shield and thread check when
        // those features are on), mode 3 error reports, any other mode ANR reports.
        if (!z) {
            // A false result leaves every handler off, whatever the mode.
            return
        }
        when (mode) {
            2 -> {
                CrashHandler.enable()
                // Each feature is checked on its own, so crash reports can come with crash shield,
                // thread check, both or neither.
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    ExceptionAnalyzer.enable()
                    CrashShieldHandler.enable()
                }
                if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                    ThreadCheckHandler.enable()
                }
            }
            3 -> ErrorReportHandler.enable()
            else -> ANRHandler.enable()
        }
    }

    override fun onConfigRetrieved() {
        D0.b()
    }

    override fun test(any: Any): Boolean {
        return when (mode) {
            // Modes 6 (the continue-watch storage's commit result), 14 and 17 pass the Boolean
            // through, mode 8 negates it, and unlisted modes fall to the code-123 permission check.
            6 -> any as Boolean
            8 -> !(any as Boolean)
            // Modes 10 and 11 keep only events of the named type.
            10 -> (any as FlowEvent).type == FlowEvent.Type.DID_SHOW
            11 -> (any as FlowEvent).type == FlowEvent.Type.NEXT_STEP
            // Mode 13 matches only a permission request whose code is 111; a request with no code
            // never matches.
            13 -> (any as FlowEvent).let { event -> event.type == FlowEvent.Type.PERMISSION_REQUEST &&
                    event.code != null && event.code == 111 }
            14 -> any as Boolean
            17 -> any as Boolean
            else -> (any as FlowEvent).let { event -> event.type == FlowEvent.Type.PERMISSION_REQUEST
                    && event.code != null && event.code == 123 }
        }
    }

    override fun apply(any: Any): Any {
        return when (mode) {
            // Mode 5 turns a map into its set of entries.
            5 -> (any as Map<*, *>).entries
            9 -> {
                // Mode 9 maps an error to a Single. A NoSuchElementException becomes an
                // ALREADY_GRANTED event, and any other error is passed on unchanged as an error
                // Single.
                val e = any as Throwable
                if (e is NoSuchElementException)
                    Single.just(FlowEvent.forType(FlowEvent.Type.ALREADY_GRANTED))
                else Single.error<FlowEvent>(e)
            }
            15 -> !(any as Boolean)
            else -> {
                // Every mode not listed, including 0, expects consent info and yields a
                // CONSENT_SET event whatever the info holds.
                val info = any as RTILabConsentInfo
                FlowEvent.forType(FlowEvent.Type.CONSENT_SET)
            }
        }
    }
}
