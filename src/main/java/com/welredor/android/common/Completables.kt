package com.welredor.android.common

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicInteger

/**
 * Merges Completables by turning each outcome into an item, then stopping at the first failure or
 * the last success.
 */
internal object Completables {
  // Completes when every source has completed, or fails with the first error seen
  fun merge(vararg sources: Completable): Completable {
    // Counts the successes still pending. With three sources, the third success takes it from 1 to
    // 0 and ends the stream.
    val remaining = AtomicInteger(sources.size)
    // Each source becomes a Single of None on success or Some(error) on failure. takeUntil emits
    // the item that stops it, so a Some becomes Completable.error.
    return Single
        .merge(sources.map { source ->
          source.toSingleDefault<Option<Throwable>>(None).onErrorReturn { Some(it) }
        })
        .takeUntil(Predicate { result -> result is Some || remaining.decrementAndGet() == 0 })
        .flatMapCompletable { result ->
          result.fold({ Completable.complete() }, { Completable.error(it) })
        }
  }
}
