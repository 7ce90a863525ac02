/*
 * Dagger factory that exposes only the QueryStates half of a shared BehaviorSubject of (String,
 * QueryStates) pairs as an Observable, dropping the String key.
 */
package com.welredor.android.di

import com.welredor.queryengine.queries.QueryStates
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory`(
    private val provider: Provider<BehaviorSubject<Pair<String, QueryStates>>>
) : Factory<Observable<QueryStates>> {

    override fun get(): Observable<QueryStates> {
        // For example, the pair ("id", s) comes out as s; because the source is a BehaviorSubject,
        // each new subscriber first gets the latest pair's QueryStates, if one was emitted.
        val queryStates = provider.get().map { it.second }
        return Preconditions.checkNotNullFromProvides(queryStates)
    }
}
