/*
 * Bundles many small RxJava callbacks into one class whose behaviour is picked by the caseId fixed
 * at construction. The same instance can act as a filter (test), a one- or two-argument mapper
 * (apply), an error sink (accept), a supplier (get) or a completion action (run). Each method
 * branches on caseId and casts its input to the type that case expects, so a case id must be
 * paired with the stream element type it was written for. A mismatch fails at runtime with a
 * ClassCastException, and ids not listed in a method fall to its else branch.
 */
package com.veldevik.tgcom.ui.splash

import android.text.TextUtils
import androidx.core.util.Pair
import arrow.core.None
import arrow.core.Some
import com.solraren.android.sdk.M2
import com.solraren.android.sdk.Q3
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import it.mediaset.lab.analytics.kit.FlavoredAdaptersBridge
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKitConfig
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo
import it.mediaset.lab.analytics.kit.internal.WelredorIpCaptureRequest
import it.mediaset.lab.analytics.kit.internal.TrackerInfoState
import it.mediaset.lab.analytics.kit.internal.UserEventInfo
import it.mediaset.lab.analytics.kit.internal.UserEventInfoState
import it.mediaset.lab.sdk.Optional
import it.mediaset.lab.sdk.internal.auth.OTTInfo
import it.mediaset.rtiuikitcore.inappupdate.VersionWallBlockException
import java.io.EOFException
import java.util.Objects

// Shared RxJava callbacks, selected by case id.
class AnalyticsCallbacks(val caseId: Int) : Function<Any?, Any?>, Consumer<Any?>, Q3, Predicate<Any?>, BiFunction<Any?, Any?, Any?>,
    Action {

    /**
     * Instances built from a bridge and config are always case 15, whose apply wraps a
     * FixedEventInfo in a Single; both arguments are ignored.
     */
    constructor(bridge: FlavoredAdaptersBridge?, config: RTILabAnalyticsKitConfig?) : this(15)

    /**
     * The owner is not stored; only caseId affects behaviour.
     */
    constructor(owner: Any?, caseId: Int) : this(caseId)

    /**
     * Case 10 keeps present Optionals, 18 keeps active tracker states and 19 keeps requests with a
     * user id; any other case expects the element to already be a Boolean and returns it
     * unchanged.
     */
    override fun test(input: Any): Boolean = when (caseId) {
        10 -> {
            with(input as Optional<*>) {
                isPresent()
            }
        }
        18 -> {
            with(input as TrackerInfoState) {
                isActive
            }
        }
        19 -> {
            with(input as WelredorIpCaptureRequest) {
                // TextUtils.isEmpty is true for both null and zero length, so requests with a null
                // user id are dropped too.
                !TextUtils.isEmpty(user_id())
            }
        }
        else -> input as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? = when (caseId) {
        // Every error is swallowed into Unit except VersionWallBlockException, which is rethrown
        // so the version wall still reaches downstream; for example, an IOException becomes Unit.
        0 -> {
            val e = input as Throwable
            if (e is VersionWallBlockException) {
                throw e
            }
            Unit
        }
        // This is the inverse of case 0: only an EOFException becomes None, and any other
        // throwable propagates.
        3 -> {
            val iae = input as Throwable
            if (iae !is EOFException) {
                throw iae
            }
            None
        }
        2 -> {
            val ex = input as Throwable
            Some(ex)
        }
        // Compares ignoring letter case, so "ACTIVE" or "Restarted" gives true and any other id
        // gives false.
        9 -> {
            with(input as TrackerInfoState) {
                trackerId.equals("active", ignoreCase = true) || trackerId.equals("restarted", ignoreCase = true)
            }
        }
        // get() is called without a presence check, so this case requires a present Optional.
        11 -> {
            with(input as Optional<*>) {
                get() as UserEventInfo?
            }
        }
        12 -> {
            val info = input as UserEventInfo?
            UserEventInfoState.builder().run {
                setUserEventInfo(info)
                build()
            }
        }
        15 -> {
            Single.just(input as FixedEventInfo)
        }
        // An absent value becomes an empty string, so downstream never sees null here.
        17 -> {
            with(input as Optional<String>) {
                orElse("")
            }
        }
        else -> {
            // The result is an empty string both when there is no persona and when shortId()
            // returns null.
            with(input as OTTInfo) {
                persona?.shortId() ?: ""
            }
        }
    }

    override fun accept(input: Any?) {
        when (caseId) {
            1 -> {
                Unit
            }
            13 -> {
                val error = input as Throwable?
                Objects.toString(error)
                Unit
            }
            14 -> {
                val e = input as Throwable?
                Unit
            }
            // Cases 20 to 23 and the else branch each pass the throwable, possibly null, to a
            // different RTILabAnalyticsKit reporting call.
            20 -> RTILabAnalyticsKit.logError(input as Throwable?)
            21 -> RTILabAnalyticsKit.logFailure(input as Throwable?)
            22 -> RTILabAnalyticsKit.reportError(input as Throwable?)
            23 -> RTILabAnalyticsKit.reportFailure(input as Throwable?)
            else -> RTILabAnalyticsKit.onError(input as Throwable?)
        }
    }

    /**
     * The result type depends on the case: 16 builds an androidx Pair, while 27 and every other
     * case build an android.util.Pair, and the else branch expects an Optional as its first value.
     */
    override fun apply(t1: Any, t2: Any): Any = when (caseId) {
        16 -> {
            Pair(t1 as UserEventInfo?, t2 as String?)
        }
        27 -> {
            android.util.Pair.create(t1 as String?, t2 as String?)
        }
        else -> {
            android.util.Pair.create(t1 as Optional<*>?, t2 as String?)
        }
    }

    override fun get(): Any = M2.a()

    /**
     * The completion of a fire-and-forget Completable (the token storages' clear, case 14): nothing
     * follows it.
     */
    override fun run() {}
}
