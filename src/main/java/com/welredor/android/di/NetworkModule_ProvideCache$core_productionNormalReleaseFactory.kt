/*
 * Dagger factory supplying the OkHttp response cache, kept in a subdirectory of the app cache
 * directory taken from the injected Context.
 */
package com.welredor.android.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.io.File
import javax.inject.Provider
import okhttp3.Cache

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `NetworkModule_ProvideCache$core_productionNormalReleaseFactory`(
    private val module: NetworkModule,
    private val contextProvider: Provider<Context>
) : Factory<Cache> {

    /**
     * Responses are cached under cacheDir/welredor, capped at 1048576 bytes (1 MiB).
     */
    override fun get(): Cache {
        // Each get creates a new Cache object over the same directory; whether clients share one
        // depends on how the Cache binding is scoped.
        val context = contextProvider.get()
        return Cache(File(context.cacheDir, "welredor"), 1048576L)
    }
}
