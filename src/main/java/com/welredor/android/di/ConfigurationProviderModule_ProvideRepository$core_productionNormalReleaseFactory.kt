/*
 * Dagger factory that builds a new RepositoryImpl on every get from an organisation id string, an
 * Android Context and a Moshi instance. The three providers are read once per call, in that order,
 * and this class keeps no instance between calls.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryImpl
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory`(
    private val organisationId: dagger.internal.Provider<String>,
    private val context: Provider<Context>,
    private val moshi: Provider<Moshi>
) : Factory<Repository> {
    /**
     * Arguments are passed positionally, so the id must stay first, then the context, then Moshi,
     * to match the RepositoryImpl constructor.
     */
    public override fun `get`(): Repository = RepositoryImpl(organisationId.get(), context.get(), moshi.get())
}
