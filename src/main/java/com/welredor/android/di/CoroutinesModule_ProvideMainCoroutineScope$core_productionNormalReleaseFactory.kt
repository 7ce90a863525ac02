/*
 * Dagger factory that creates a new CoroutineScope on each get, backed by a SupervisorJob that is
 * a child of the provided Job.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory`(
  private val parentJob: Provider<Job>,
) : Factory<CoroutineScope> {
  /**
   * Cancelling the parent Job cancels this scope, but a failing child coroutine does not cancel
   * its siblings or the parent.
   */
  public override fun `get`(): CoroutineScope = CoroutineScope(SupervisorJob(parentJob.get()))
}
