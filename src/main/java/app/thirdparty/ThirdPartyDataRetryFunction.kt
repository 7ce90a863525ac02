/*
 * Holds the fallback and refresh steps for loading third party data for one identity map, chosen
 * by caseIndex. Case 0 caches a response together with its identities, and cases 1 and 3 read that
 * cache through AudienceMatchingCallable index 2. Case 2 reruns the fetch on each later session
 * id, and other indexes fetch with the network retry policy.
 */
package app.thirdparty

import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext

class ThirdPartyDataRetryFunction(
        @JvmField val provider: ThirdPartyDataProviderImpl,
        @JvmField val identities: Map<String, String>,
        @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val response = p1 as Map<String, List<String>>
                provider.repositoryAdapter.setValue(identities to response)
                Unit
            }
            1 -> { SingleMap(SingleFromCallable(AudienceMatchingCallable(provider, identities, 2)), EventFunction(ThirdPartyStepFunction(20), 4)) }
            // skip(1L) drops the first value of observeSessionId(), and each later value starts the
            // case 4 request again.
            2 -> { provider.sessionIdProvider.observeSessionId().skip(1L).switchMapSingle(EventFunction(ThirdPartyDataRetryFunction(provider, identities, 4), 3) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any?>>) }
            3 -> { SingleMap(SingleFromCallable(AudienceMatchingCallable(provider, identities, 2)), EventFunction(ThirdPartyStepFunction(20), 4)) }
            else -> {
                // If the fetch still fails after singleRetry, the request falls back through case
                // 1, which reads the cached map for these identities or an empty one.
                val single = provider.fetchThirdPartyData(identities).compose(provider.networkErrorHandler.singleRetry)
                SingleResumeNext(single, EventFunction(ThirdPartyDataRetryFunction(provider, identities, 1), 0) as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<Any?>>)
            }
        }
    }
}
