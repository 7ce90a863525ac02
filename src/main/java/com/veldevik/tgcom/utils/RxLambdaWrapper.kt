package com.veldevik.tgcom.utils

import androidx.compose.foundation.layout.n
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.veldevik.tgcom.ui.main.MainResultMapper
import com.veldevik.tgcom.ui.readLater.CompletableResultHandler
import com.veldevik.tgcom.utils.advidhelper.AdvIdHelper
import com.welredor.android.EventTrackerImpl
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapter that implements several RxJava functional interfaces and forwards each call to [target].
 *
 * This class implements multiple RxJava functional interfaces:
 * - [Function]: map transformations,
 * - [Consumer]: side effects / callbacks,
 * - [SingleOnSubscribe]: loads the wrapped [DTBAdRequest] into a single,
 * - [Predicate]: filter operations.
 *
 * The [kind] field decides at runtime which type [target] has and how it is called.
 *
 * @property target the object the calls are forwarded to.
 * @property kind internal code telling which call is made.
 */
class RxLambdaWrapper(
    val target: Any,
    val kind: Int
) : Function<Any, Any?>, Consumer<Any>, SingleOnSubscribe<Any>, Predicate<Any> {

    /**
     * Every kind not matched below falls to the else branch, so an unknown kind casts target to
     * RxCallbackLambda and throws ClassCastException if it is anything else.
     */
    override fun apply(t: Any): Any? {
        // The kind must agree with the runtime type of target; a mismatch fails only when the call
        // is made, not at construction.
        return when (kind) {
            0 -> (target as androidx.compose.foundation.lazy.grid.d).invoke(t)
            7 -> (target as MainResultMapper).invoke(t)
            // Kind 10 does not call target directly; it passes target and the value to
            // AdvIdHelper.invokeConsentFunction.
            10 -> AdvIdHelper.invokeConsentFunction(target as RxCallbackLambda, t)
            11 -> (target as MainResultMapper).invoke(t)
            12 -> EventTrackerImpl.a(target as RxCallbackLambda, t)
            13 -> EventTrackerImpl.m(target as com.welredor.android.b, t)
            15 -> EventTrackerImpl.f(target as MainResultMapper, t)
            16 -> EventTrackerImpl.d(target as com.welredor.android.c_2, t)
            17 -> (target as com.welredor.android.c_2).invoke(t)
            18 -> (target as com.welredor.android.c_2).invoke(t)
            19 -> (target as com.welredor.android.c_2).invoke(t)
            20 -> (target as com.welredor.android.c_2).invoke(t)
            21 -> (target as com.welredor.android.c_2).invoke(t)
            22 -> (target as com.welredor.android.c_2).invoke(t)
            24 -> (target as RxCallbackLambda).invoke(t)
            26 -> (target as com.welredor.android.c_2).invoke(t)
            else -> (target as RxCallbackLambda).invoke(t)
        }
    }

    /**
     * Used as a filter; the target's result is cast to Boolean, so a target returning a
     * non-Boolean throws here.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            6 -> (target as MainResultMapper).invoke(t) as Boolean
            // Kind 23 and the else branch take the same path, so any kind except 6 expects a c_2
            // target.
            23 -> (target as com.welredor.android.c_2).invoke(t) as Boolean
            else -> (target as com.welredor.android.c_2).invoke(t) as Boolean
        }
    }

    /**
     * Results of the forwarded calls are discarded; only their side effects matter here.
     */
    override fun accept(t: Any) {
        when (kind) {
            1 -> (target as androidx.activity.compose.b).invoke(t)
            2 -> (target as androidx.compose.foundation.lazy.grid.d).invoke(t)
            4 -> (target as n).invoke(t)
            5 -> (target as androidx.compose.foundation.lazy.grid.d).invoke(t)
            8 -> (target as CompletableResultHandler).invoke(t)
            9 -> (target as RxCallbackLambda).invoke(t)
            // Kind 14 routes through EventTrackerImpl.k with target as its first argument instead
            // of invoking target.
            14 -> (EventTrackerImpl.k(target as androidx.activity.compose.b, t))
            27 -> (target as androidx.activity.compose.b).invoke(t)
            else -> (target as RxCallbackLambda).invoke(t)
        }
    }

    /**
     * The kind is not checked here; target must be a DTBAdRequest, and the callback wrapper
     * delivers the load result to the emitter.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        @Suppress("UNCHECKED_CAST")
        (target as DTBAdRequest).loadAd(DtbEmitterCallback(emitter as SingleEmitter<DTBAdResponse>))
    }
}
