/*
 * Dagger module whose companion functions wrap a network error handler and a string repository
 * adapter in classes that forward every member to them.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.network.NetworkErrorHandler
import dagger.Module

@Module
internal class StateSyncManagerModule {
    @Module
    abstract class Bindings

    companion object {
        @JvmStatic
        fun provideLazyNetworkErrorHandler(networkErrorHandler: NetworkErrorHandler): NetworkErrorHandler =
            LazyNetworkErrorHandler(networkErrorHandler)

        @JvmStatic
        fun provideLazyRepository(repository: NamedRepositoryAdapter<String>): NamedRepositoryAdapter<String> =
            LazyNamedRepositoryAdapter(repository)
    }
}
