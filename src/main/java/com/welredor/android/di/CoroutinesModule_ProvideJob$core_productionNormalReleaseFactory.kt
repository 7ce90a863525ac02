/*
 * Dagger factory that exposes the Job found in a provided CoroutineScope's context.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory`(
  private val scope: Provider<CoroutineScope>,
) : Factory<Job> {
  /**
   * The job extension throws IllegalStateException when the context has no Job, so the provided
   * scope must be built with one.
   */
  public override fun `get`(): Job = scope.get().coroutineContext.job
}
