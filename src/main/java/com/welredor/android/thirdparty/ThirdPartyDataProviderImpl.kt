/*
 * Builds the third-party data stream for a set of identities by merging two deferred RxJava
 * sources, and fetches data from the audience-matching API. Both methods pass this instance and
 * the identities to AudienceMatchingCallable and ThirdPartyDataRetryFunction. Those objects reach
 * the API, the repository and the other fields through that instance.
 */
package com.welredor.android.thirdparty

import app.thirdparty.AudienceMatchingCallable
import app.thirdparty.ThirdPartyDataRetryFunction
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.api.AudienceMatchingApi
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The user's third-party data, matched by [audienceMatchingApi] from the user's identities and
 * kept in [repositoryAdapter] together with the identities it was matched for. It is fetched
 * again on each new session; a failed fetch falls back to the stored copy. The steps are the
 * lambdas of app/thirdparty (AudienceMatchingCallable, ThirdPartyDataRetryFunction).
 */
class ThirdPartyDataProviderImpl(
    val audienceMatchingApi: AudienceMatchingApi,
    val sessionIdProvider: SessionIdProvider,
    val repositoryAdapter: NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>,
    val networkErrorHandler: NetworkErrorHandler,
    val userIdProvider: UserIdProvider,
) : ThirdPartyDataProvider {

    /**
     * Nothing runs until a subscription, and each subscriber starts both sources afresh. The casts
     * are unchecked, so an element that is not a data-and-source pair fails in the final map with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun thirdPartyData(identities: Map<String, String>): Observable<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>> {
        // The first answer now, then a new one for every later session.
        val first = Single.defer(AudienceMatchingCallable(this, identities, 0) as java.util.concurrent.Callable<SingleSource<Any?>>)
        // Invoked with null inside defer, so it runs once per subscription rather than when
        // thirdPartyData is called.
        val laterSessions = Observable.defer { ThirdPartyDataRetryFunction(this, identities, 2)(null) as ObservableSource<Any?> }
        // mergeWith subscribes to both sources at once, so their values can interleave, and an
        // error from either one ends the whole stream.
        return first.toObservable().mergeWith(laterSessions)
            .map { it as Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source> }
    }

    /**
     * The data the API matches for [identities], stored with them once it arrives.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchThirdPartyData(identities: Map<String, String>): Single<Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>> =
        Single.defer(AudienceMatchingCallable(this, identities, 1) as java.util.concurrent.Callable<SingleSource<AudienceMatchingResponse>>)
            .map { it.items }
            .doOnSuccess { ThirdPartyDataRetryFunction(this, identities, 0)(it) }
            .map { it to ThirdPartyDataProvider.Source.API }
}
