/*
 * Supplies a new BehaviorSubject of Long seeded with 1000, so each subscriber gets that value at
 * once until a newer one is pushed.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.subjects.BehaviorSubject

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory`(
  private val module: SdkModule
) : Factory<BehaviorSubject<Long>> {
  override fun `get`(): BehaviorSubject<Long> = BehaviorSubject.createDefault(1000L)
}
