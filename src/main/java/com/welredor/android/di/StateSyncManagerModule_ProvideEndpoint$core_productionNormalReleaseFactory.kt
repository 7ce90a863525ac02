/*
 * Provides a function that maps a string to a Single of ScriptResponse, bound to
 * getNativeStateSyncJson on the ScriptApi from the provider.
 */
package com.welredor.android.di

import com.welredor.android.engine.api.ScriptApi
import com.welredor.android.engine.api.ScriptResponse
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Single

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory`(
  private val apiProvider: Provider<ScriptApi>
) : Factory<Function1<String, Single<ScriptResponse>>> {
  override fun `get`(): Function1<String, Single<ScriptResponse>> {
    val api = apiProvider.get()
    // The bound reference captures this api instance, so later calls reuse it without asking the
    // provider again.
    return api::getNativeStateSyncJson
  }
}
