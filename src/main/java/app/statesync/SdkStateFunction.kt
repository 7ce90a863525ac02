package app.statesync

import androidx.collection.LongSparseArray
import app.thirdparty.EventFunction
import app.thirdparty.ThirdPartyStepFunction
import app.thirdparty.UsageRecordFunction
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.android.thirdparty.UsageTooLargeThrowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.analytics.kit.TrackingCallable
import caldalin.android.sdk.data.dao.TrackRequestDao_Impl
import caldalin.android.sdk.data.entity.CustomParam

// Serialized usage longer than this is rejected instead of recorded.
private const val USAGE_LIMIT = 51200

// Steps for the state sync engine, the usage recorder and the track request dao, chosen by caseIndex.
class SdkStateFunction(@JvmField val target: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Each caseIndex expects its own shapes for target and p1; a mismatch fails the casts.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val engine = target as NativeStateSyncEngine
                // With no value the result is an empty Observable that completes at once;
                // distinctUntilChanged then holds back repeated mapped values.
                when (val option = p1 as Option<*>) {
                    is None -> Observable.empty<Any>()
                    // Each query state is paired with the user id, as ThirdPartyDataUsageRecorder observes them.
                    is Some -> engine.observeStates().map { (option.value as String) to it }.distinctUntilChanged()
                }
            }
            1 -> {
                val recorder = target as ThirdPartyDataUsageRecorder
                val (userId, events, configuration) = p1 as Triple<String, Map<String, Map<String, Any>>, SdkConfiguration>
                // Keys listed in thirdPartyDataUsageIgnoredKeys are removed from every event, and events left
                // with no keys are dropped before the size check.
                val truncatedEvents = events
                        .mapValues { (_, event) -> event.filterKeys { !configuration.thirdPartyDataUsageIgnoredKeys.contains(it) } }
                        .filterValues { it.isNotEmpty() }

                // The size is measured on the serialized truncated map, so removed keys do not
                // count toward the limit.
                val length = MapStringToAnyConverter.mapToString(truncatedEvents).length
                // Exactly USAGE_LIMIT characters is still accepted; for example 51200 records and
                // 51201 fails with UsageTooLargeThrowable.
                val single: Single<Any?> = if (length <= USAGE_LIMIT) {
                    SingleFromCallable(TrackingCallable(3, recorder, configuration, userId, truncatedEvents))
                } else {
                    Single.error(UsageTooLargeThrowable("Usage too large: $length > 51200"))
                }
                // Recording runs on Schedulers.io(), and both the error and success hooks get the
                // same truncated events.
                val onError = SingleDoOnError(
                        single.subscribeOn(Schedulers.io()),
                        EventFunction(UsageRecordFunction(recorder, truncatedEvents, 0), 17)
                )
                val onSuccess = SingleDoOnSuccess(onError, EventFunction(UsageRecordFunction(recorder, truncatedEvents, 1), 18))
                // The resume step keeps a recording failure, including the too-large case, from
                // ending the caller's stream as an error.
                CompletableResumeNext(CompletableFromSingle(onSuccess), EventFunction(ThirdPartyStepFunction(25), 14) as io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource>)
            }
            else -> {
                // The fetch block of TrackRequestDao_Impl.loadCustomParams, called again for each batch.
                @Suppress("UNCHECKED_CAST")
                (target as TrackRequestDao_Impl).loadCustomParams(p1 as LongSparseArray<ArrayList<CustomParam>>)
                Unit
            }
        }
    }
}
