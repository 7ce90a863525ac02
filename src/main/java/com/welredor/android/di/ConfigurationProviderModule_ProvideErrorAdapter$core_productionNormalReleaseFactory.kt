/*
 * Dagger factory that asks the provided Moshi for a JSON adapter of RequestError each time get is
 * called.
 */
package com.welredor.android.di

import com.welredor.android.common.model.RequestError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory`(
  private val moshi: Provider<Moshi>,
) : Factory<JsonAdapter<RequestError>> {
  /**
   * If Moshi cannot build an adapter for RequestError, the exception from adapter() reaches the
   * caller of get.
   */
  public override fun `get`(): JsonAdapter<RequestError> = moshi.get().adapter(RequestError::class.java)
}
