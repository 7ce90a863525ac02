/*
 * Dagger factory for the network error handler: each get() resolves the provided
 * NetworkErrorHandler and returns whatever StateSyncManagerModule.provideLazyNetworkErrorHandler
 * gives back for it.
 */
package com.welredor.android.di

import com.welredor.android.network.NetworkErrorHandler
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory`(
  val networkErrorHandler: Provider<NetworkErrorHandler>
) : Factory<NetworkErrorHandler> {
  override fun get(): NetworkErrorHandler {
    return StateSyncManagerModule.provideLazyNetworkErrorHandler(networkErrorHandler.get())
  }
}
