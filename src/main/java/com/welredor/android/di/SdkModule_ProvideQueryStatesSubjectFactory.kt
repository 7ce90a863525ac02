/*
 * Supplies a new BehaviorSubject of string and QueryStates pairs with no initial value, so
 * subscribers get nothing until the first pair and then always the latest one.
 */
package com.welredor.android.di

import com.welredor.queryengine.queries.QueryStates
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.subjects.BehaviorSubject
import kotlin.Pair

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class SdkModule_ProvideQueryStatesSubjectFactory(
  private val module: SdkModule
) : Factory<BehaviorSubject<Pair<String, QueryStates>>> {
  override fun `get`(): BehaviorSubject<Pair<String, QueryStates>> = BehaviorSubject.create()
}
