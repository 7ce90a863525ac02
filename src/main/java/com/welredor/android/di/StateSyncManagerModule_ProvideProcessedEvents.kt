/*
 * Exposes the events an EventProcessor has handled as an Observable of EventEntity lists. Each
 * get() resolves a processor and returns its processedEventsSubject field as it is, so subscribers
 * observe that processor's subject.
 */
package com.welredor.android.di

import com.welredor.android.event.EventProcessor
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
class `StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory`(
  val eventProcessor: Provider<EventProcessor>
) : Factory<Observable<List<EventEntity>>> {
  override fun get(): Observable<List<EventEntity>> {
    val processor = eventProcessor.get()
    val processedEvents = processor.processedEventsSubject
    // Throws here if the processor's subject is null, rather than handing a null stream to
    // consumers.
    Preconditions.checkNotNullFromProvides(processedEvents)
    return processedEvents
  }
}
