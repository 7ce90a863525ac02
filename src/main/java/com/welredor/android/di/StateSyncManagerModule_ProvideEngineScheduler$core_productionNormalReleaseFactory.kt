/*
 * Supplies an RxJava Scheduler backed by a single-threaded executor whose thread is named
 * welredor-engine, so work on it runs one task at a time in the order it was submitted.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory` : Factory<Scheduler> {
  override fun `get`(): Scheduler {
    // Each get creates a new executor, so two calls yield schedulers running on separate threads.
    val service: ExecutorService = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "welredor-engine") }
    return Schedulers.from(service)
  }

  /**
   * Holds one shared instance of this factory, which keeps no state of its own.
   */
  class InstanceHolder {
    companion object {
      @JvmField
      val INSTANCE = `StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory`()
    }
  }
}
