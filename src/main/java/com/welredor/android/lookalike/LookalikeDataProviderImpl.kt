/*
 * Holds its collaborators as public values and the latest data in a BehaviorSubject that replays
 * it to each new subscriber. fetchLookalikeData wraps a LookalikeDataCallable built with this
 * instance in Single.fromCallable, so the work runs on each subscription, not when the method is
 * called.
 */
package com.welredor.android.lookalike

import app.lookalike.LookalikeDataCallable
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.lookalike.api.LookalikeDataApi
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's lookalike model data: fetched from [api] once per session, kept in
 * [repositoryAdapter] between runs, and handed on through [lookalikeDataSubject]. The fetching
 * steps are the lambdas of app/lookalike.
 */
class LookalikeDataProviderImpl(
    val apiKey: String,
    val api: LookalikeDataApi,
    val sessionIdProvider: SessionIdProvider,
    val repositoryAdapter: NamedRepositoryAdapter<LookalikeData>,
    val networkErrorHandler: NetworkErrorHandler,
) {
    /**
     * The latest lookalike data.
     */
    val lookalikeDataSubject: BehaviorSubject<LookalikeData> = BehaviorSubject.create()

    /** The stored lookalike data (DEFAULT_DATA when none): no lookalike request is known in the tree. */
    fun fetchLookalikeData(): Single<LookalikeData> = Single.fromCallable(LookalikeDataCallable(this, 0))

    companion object {
        /**
         * No lookalike data yet.
         */
        @JvmField
        val DEFAULT_DATA = LookalikeData()
    }
}
