/*
 * Supplies RxJava's shared I/O scheduler for segment events. The factory has no dependencies, so
 * get() simply returns Schedulers.io() after a null check.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory` : Factory<Scheduler> {
  override fun get(): Scheduler {
    val scheduler = Schedulers.io()
    Preconditions.checkNotNullFromProvides(scheduler)
    return scheduler
  }

  /**
   * Holds one shared instance of this stateless factory, created the first time the holder's
   * companion is used, so callers can reuse it instead of building new ones.
   */
  class InstanceHolder {
    companion object {
      @JvmField
      val INSTANCE: `StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory` =
          `StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory`()
    }
  }
}
