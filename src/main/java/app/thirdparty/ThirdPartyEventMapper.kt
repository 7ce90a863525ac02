/*
 * Builds ThirdPartySegments events from segment data for processor. Case 0 turns each provider
 * entry of segments into one unpublished EventEntity. Other indexes wait for a matching pair on
 * processor.segmentsSubject, then chain case 0 and SideEffectDispatcher onto it with the view id.
 */
package app.thirdparty

import app.rx.FunctionAdapter
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import it.mediaset.rtiuikitcore.view.utils.sideeffects.SideEffectDispatcher
import java.util.Date

class ThirdPartyEventMapper(
        @JvmField val processor: ThirdPartyDataEventProcessorImpl,
        @JvmField val segments: Map<String, @JvmSuppressWildcards List<Int>>,
        @JvmField val caseIndex: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            // Example: segments mapOf("p" to listOf(1, 2)) gives one event with data_provider p,
            // segments [1, 2] and the client info, and an empty map gives an empty list.
            0 ->  segments.map {
                val timestamp = Date(System.currentTimeMillis())
                val sdkMetadata: List<Nothing> = emptyList()
                val properties = mapOf("data_provider" to it.key, "segments" to it.value, "client" to processor.clientContextProvider.clientInfo())

                // Every event gets id 0L and the UNPUBLISHED state, and each one gets its own
                // current timestamp.
                EventEntity(0L, null, "ThirdPartySegments", timestamp, null, null, sdkMetadata, properties, "UNPUBLISHED")
            }
            else -> {
                val (userIdAndSessionId, viewId) = p1 as Pair<UserIdAndSessionId, Int>

                // first(emptyList()) makes a Single that yields an empty list when no matching
                // item arrives before processor.segmentsSubject completes.
                val single = processor.segmentsSubject
                        .filter(FunctionAdapter({ (it as Pair<*, *>).first == userIdAndSessionId }, 22))
                        .map(FunctionAdapter(ThirdPartyStepFunction(13), 16))
                        .first(emptyList<Any?>())
                SingleFlatMap(
                        SingleMap(single, FunctionAdapter(ThirdPartyEventMapper(processor, segments, 0), 17)),
                        FunctionAdapter(SideEffectDispatcher(28, processor, viewId), 18) as io.reactivex.functions.Function<Any?, io.reactivex.SingleSource<Any?>>
                )
            }
        }
    }
}
