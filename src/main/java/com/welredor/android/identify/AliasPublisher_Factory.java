/*
 * Builds an AliasPublisher from seven providers: the identify API, the alias DAO, user id storage,
 * network error handling, logging, debug action recording and the main coroutine scope. The
 * constructor stores them without calling any of them. Each get() takes one value from every
 * provider and passes the seven results by position to AliasPublisher's constructor, so their
 * order must match that constructor's parameter list.
 */
package com.welredor.android.identify;

import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.di.CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory;
import com.welredor.android.di.DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory;
import com.welredor.android.identify.api.IdentifyApi;
import com.welredor.android.identify.db.AliasDao;
import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AliasPublisher_Factory implements Factory<AliasPublisher> {
  public final Provider<IdentifyApi> apiProvider;

  public final Provider<AliasDao> aliasDaoProvider;

  // This field is typed as dagger.internal.Provider, while the other fields use
  // javax.inject.Provider. Both expose get(), so get() below reads it the same way.
  public final dagger.internal.Provider<UserIdStorage> userIdStorageProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<DebugActionRecorder> debugActionRecorderProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  // aliasDaoProvider and mainCoroutineScopeProvider arrive as concrete module factory types and
  // are assigned to plain Provider fields. This works because those factories implement Provider.
  public AliasPublisher_Factory(Provider<IdentifyApi> apiProvider,
      DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory aliasDaoProvider,
      dagger.internal.Provider<UserIdStorage> userIdStorageProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory mainCoroutineScopeProvider) {
    this.apiProvider = apiProvider;
    this.aliasDaoProvider = aliasDaoProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
  }

  @Override
  public AliasPublisher get() {
    // Java evaluates these arguments left to right. If a provider throws, for example
    // networkErrorHandlerProvider, then the logger, debug recorder and scope providers are never
    // called and no publisher is returned.
    return new AliasPublisher(apiProvider.get(), aliasDaoProvider.get(), userIdStorageProvider.get(), networkErrorHandlerProvider.get(), loggerProvider.get(), debugActionRecorderProvider.get(), mainCoroutineScopeProvider.get());
  }
}
