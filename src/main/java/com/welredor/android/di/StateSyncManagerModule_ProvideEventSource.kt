/*
 * Supplies Dagger with the event stream. Each get() takes an EventAggregator from its provider,
 * reads its observeEvents() stream, casts it to an Observable of EventEntity lists and checks that
 * it is not null before returning it.
 */
package com.welredor.android.di

import com.welredor.android.event.EventAggregator
import com.welredor.android.event.db.model.EventEntity
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Observable

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory`(
  val eventAggregator: Provider<EventAggregator>
) : Factory<Observable<List<EventEntity>>> {
  override fun get(): Observable<List<EventEntity>> {
    val aggregator = eventAggregator.get()
    @Suppress("UNCHECKED_CAST")
    val observable = aggregator.observeEvents() as Observable<List<EventEntity>>
    Preconditions.checkNotNullFromProvides(observable)
    return observable
  }
}
