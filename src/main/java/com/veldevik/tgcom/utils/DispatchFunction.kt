/*
 * Routes one single-argument callback to one of many small behaviours, chosen by an integer tag,
 * each working on a bound payload and the call argument. Both constructors only store the tag and
 * the payload. invoke casts the payload and the argument to the types its branch expects, so
 * pairing a tag with the wrong payload fails with ClassCastException at call time. Side-effect
 * branches return Unit, and mapping branches return a derived value such as a tuple, an Rx stream
 * or a builder.
 */
package com.veldevik.tgcom.utils

import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple10
import arrow.core.Tuple4
import arrow.core.Tuple7

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.veldevik.tgcom.ErrorLogLambda
import com.veldevik.tgcom.utils.advidhelper.AdvIdHelper
import com.welredor.android.EventTrackerImpl
import com.welredor.android.MediaTrackerImpl
import com.welredor.android.ScopedTrackerImpl
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.common.NetworkUtilsKt
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.k
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.w
import com.welredor.android.event.z_2
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.UserIdProviderImpl
import com.welredor.android.identify.api.model.IdentifyBody
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricInterceptor
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandlerImpl
import com.welredor.queryengine.queries.QueryStates
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImageState
import com.skydoves.landscapist.glide.FlowCustomTarget
import com.startapp.sdk.internal.qa

import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.mediaset.lab.sdk.RTILabConsentInfo
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperCollectionComposableElement

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import okhttp3.OkHttpClient

/**
 * Single-argument callback that picks its behaviour by [kind] and works on the bound [payload].
 */
class DispatchFunction : (Any?) -> Any? {
    /**
     * Tags 0 to 28 have their own branch in invoke, and any other value reaches the last branch.
     */
    val kind: Int
    /**
     * Typed Any? so one class can serve every branch, and each branch casts it to its own expected
     * type.
     */
    val payload: Any?

    // The second argument is accepted but not stored.
    constructor(kind: Int, ignored: Any?, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Builds the same object as the three-argument constructor, with the payload first and the tag
     * second.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 works as a builder lambda, copying the provider's cacheExpirySeconds into the
        // Remote Config minimum fetch interval.
        0 -> {
            val provider = payload as RemoteConfigProvider
            (p1 as FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(provider.cacheExpirySeconds)
            Unit
        }
        // Kind 1 logs the throwable through filteredLog on the bound Single, with ErrorLogLambda
        // built from the error and 5.
        1 -> {
            val error = p1 as Throwable
            (payload as Single<*>).filteredLog { ErrorLogLambda(error, 5).invoke() }
            Unit
        }
        2 -> AdvIdHelper.checkCmpConsent(payload as AdvIdHelper, p1 as RTILabConsentInfo)
        3 -> EventTrackerImpl.i(payload as EventTrackerImpl, p1 as Tuple7<*, *, *, *, *, *, *>)
        // Kind 4 turns a position into a fraction of impl.f, and the zero check avoids dividing by
        // zero. For example, with a duration of 1000, a position of 1500 is clamped to 1000 and
        // gives 1.0, while 250 gives 0.25.
        4 -> {
            val impl = payload as MediaTrackerImpl
            val position = p1 as Long
            val duration = impl.f
            if (duration != 0L) {
                val progress = position.coerceIn(LongRange(0L, duration)).toFloat() / duration
                if (!(progress > 1.0f) && !(progress < 0.0f)) {
                    impl.g.p1(progress)
                }
            }
            Unit
        }
        5 -> (payload as ScopedTrackerImpl).f.p()
        // Kind 6 only accepts a Paused state. It adds 1 plus e to the first value and keeps the
        // second, so (10, 20) with e = 5 gives (16, 20).
        6 -> {
            val state = payload as ScopedTrackerImpl.State
            val (first, second) = p1 as Pair<*, *>
            ((first as Number).toLong() + 1L + (state as ScopedTrackerImpl.State.Running.Paused).e) to (second as Number).toLong()
        }
        // Kind 7 passes the product first and the multiplier second, so (3, 4) calls invoke(12,
        // 3).
        7 -> {
            val (first, second) = p1 as Pair<*, *>
            val multiplier = (first as Number).toLong()
            (payload as com.welredor.android.d).invoke((second as Number).toLong() * multiplier, multiplier)
            Unit
        }
        8 -> TriggersProviderImpl.B(payload as Option<*>, p1 as SdkConfiguration)
        // Kind 9 calls a() only when the decrement reaches zero, because && short-circuits. The
        // result is true just for that last call with a() true.
        9 -> (payload as AtomicInteger).decrementAndGet() == 0 && (p1 as Option<*>).a()
        10 -> {
            val pair = p1 as Pair<*, *>
            (payload as z_2).invoke(pair.first, pair.second)
            Unit
        }
        11 -> {
            val error = p1 as Throwable
            // Kind 11 recovers from a failure. If the captured ref holds Some, it emits that
            // configuration; if it holds None, it re-emits the original error.
            when (val element = (payload as Ref.ObjectRef<*>).element as Option<*>) {
                is None -> Single.error<SdkConfiguration>(error)
                is Some<*> -> Single.just(element.a as SdkConfiguration)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        12 -> {
            (payload as PublishSubject<Any>).onNext((p1 as SdkConfiguration).e)
            Unit
        }
        // Kind 13 returns the same builder either way, but adds MetricInterceptor only when a
        // tracker is bound. A null payload leaves the builder unchanged.
        13 -> {
            val builder = p1 as OkHttpClient.Builder
            (payload as MetricTracker?)?.let { builder.addInterceptor(MetricInterceptor(it)) } ?: builder
        }
        14 -> {
            // Kind 14 needs the third element to be a Pair of a String and a Set, which is passed
            // to C together with the map and the data.
            val (map, data, pair) = p1 as Triple<*, *, *>
            pair as Pair<*, *>
            (payload as StateSyncEngineStateTracker).C(pair.first as String, map as Map<*, *>, data as LookalikeData, pair.second as Set<*>)
            Unit
        }
        15 -> {
            // Kind 15 keeps only the f, g and h elements of the Tuple10 and puts the engine in
            // front of them.
            val tuple = p1 as Tuple10<*, *, *, *, *, *, *, *, *, *>
            Tuple4(payload as StateSyncEngine, tuple.f as Map<*, *>, tuple.g as LookalikeData, tuple.h as Pair<*, *>)
        }
        16 -> Triple(payload as QueryStates, p1 as List<*>, emptyList<Any>())
        // Kinds 17, 25 and 26 ignore the argument and return the bound value.
        17 -> payload as Long?
        18 -> {
            // Kind 18 sends the aliases in an identify request and pairs the response with the
            // list for the success hook. The error hook sees any failure first, then
            // onErrorComplete turns it into normal completion.
            val publisher = payload as AliasPublisher
            val aliases = p1 as List<*>
            val errorHandler = publisher.d
            val identified = publisher.a.identify(IdentifyBody(publisher.c.c(), aliases))
                .compose(errorHandler.f())
                .compose(errorHandler.a(com.welredor.android.identify.e(1, publisher, aliases)))
            val tracked = identified.zipWith(Single.just(aliases))
                .doOnSuccess(k(com.welredor.android.identify.b(0, publisher, aliases), 14))
            NetworkUtilsKt.c(tracked, publisher.e, w(24))
                .doOnError(k(com.welredor.android.identify.b(1, publisher, aliases), 11))
                .ignoreElement()
                .onErrorComplete()
        }
        19 -> {
            (payload as UserIdProviderImpl).b = p1 as String
            Unit
        }
        // Kind 20 converts seconds to whole milliseconds, so 1.25 becomes 1250. In the masks, 14
        // (binary 01110) applies only the first and fifth arguments, and 29 (11101) applies only
        // the second. Every other field keeps its value from metrics. Other metric names yield
        // null.
        20 -> {
            val metric = payload as Metric
            val metrics = p1 as SdkMetrics
            val value = metric.b
            when {
                metric.a == "sdk_initialisation_task_duration_seconds" ->
                    SdkMetrics.`copy$default`(metrics, (value * 1000).toLong(), 0L, 0, 0, SdkState.Running.INSTANCE, 14, null)
                metric.a == "sdk_events_querylanguage_seconds" ->
                    SdkMetrics.`copy$default`(metrics, 0L, (value * 1000).toLong(), 0, 0, null, 29, null)
                else -> null
            }
        }
        // Kind 21 reports the throwable with a fixed message through a.a.
        21 -> {
            (payload as NetworkConnectivityProviderImpl).a.a("Error emitting connectivity status", p1 as Throwable)
            Unit
        }
        // Kind 22 uses ERROR backpressure, so the stream fails with MissingBackpressureException
        // if downstream falls behind. It then filters, maps and moves emissions onto Schedulers.c.
        22 -> (payload as NetworkErrorHandlerImpl).a.a()
            .toFlowable(BackpressureStrategy.ERROR)
            .filter(com.welredor.android.network.RxLambdaAdapter(com.welredor.android.internal.NetworkAndModuleLambda(14), 7))
            .map(com.welredor.android.network.RxLambdaAdapter(com.welredor.android.internal.NetworkAndModuleLambda(15), 8))
            .observeOn(Schedulers.c)
        // Kind 23 resets the shared counter to zero, and the argument is unused.
        23 -> {
            (payload as Ref.IntRef).element = 0
            Unit
        }
        // Kind 24 fills a semantics block, setting one property from options.b and another with 5.
        24 -> {
            val options = payload as ImageOptions
            val receiver = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.g(receiver, options.b)
            SemanticsPropertiesKt.m(receiver, 5)
            Unit
        }
        25 -> payload as CoilImageState
        26 -> payload as ImageLoadState
        // Kind 27 stores the throwable, which may be null.
        27 -> {
            (payload as FlowCustomTarget).g = p1 as Throwable?
            Unit
        }
        // Kind 28 and the fallback branch delegate. The fallback casts to the composable element
        // and the LayoutCoordinates.
        28 -> qa.a(payload as InputMethodManager, p1 as InputMethodInfo)
        else -> ElementFactoryWrapperCollectionComposableElement.updateLayoutCoordinates(
            payload as ElementFactoryWrapperCollectionComposableElement,
            p1 as LayoutCoordinates
        )
    }
}
