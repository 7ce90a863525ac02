/*
 * Builds, when called, the Single or value for one step of loading third party data for a fixed
 * identity map, chosen by caseIndex. Case 0 fetches data and resumes on error through
 * ThirdPartyDataRetryFunction index 3. Case 1 sends the identities to the audience matching API,
 * and other indexes read cached data.
 */
package app.thirdparty

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.Identity
import io.reactivex.internal.operators.single.SingleResumeNext
import java.util.concurrent.Callable

class AudienceMatchingCallable(
        @JvmField val provider: ThirdPartyDataProviderImpl,
        @JvmField val identities: Map<String, String>,
        @JvmField val caseIndex: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (caseIndex) {
            0 -> { SingleResumeNext(provider.fetchThirdPartyData(identities), EventFunction(ThirdPartyDataRetryFunction(provider, identities, 3), 2) as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<Any?>>) }
            // Each identity entry becomes an Identity of its source key and value, in the map's
            // iteration order.
            1 -> { provider.audienceMatchingApi.getAudienceMatching(provider.userIdProvider.userId(), AudienceMatchingRequestBody(identities.map { (source, value) -> Identity(source, value) })) }
            else -> {
                // Cached data counts only when it was stored for the same identities.
                val cached = provider.repositoryAdapter.get().toOption()
                val matching = when (cached) {
                    is None -> cached
                    is Some -> if ((cached.value as Pair<*, *>).first == identities) Some(cached.value) else None
                }
                val stored = when (matching) {
                    is None -> matching
                    is Some -> Some((matching.value as Pair<*, *>).second as Map<*, *>)
                }
                when (stored) {
                    is None -> emptyMap<Any?, Any?>()
                    is Some -> stored.value
                } as Map<*, *>
            }
        }
    }
}
