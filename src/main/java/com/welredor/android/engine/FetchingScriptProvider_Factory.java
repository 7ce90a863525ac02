/*
 * Assembles a FetchingScriptProvider from six providers, pulling a fresh value from each on every
 * get() call. The factory holds no state beyond those providers, so whether instances are shared
 * between calls depends on how each provider was built.
 */
package com.welredor.android.engine;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FetchingScriptProvider_Factory implements Factory<FetchingScriptProvider> {
  public final Provider<ScriptProviderImpl> scriptProviderImplProvider;

  public final Provider<String> stringProvider;

  public final Provider<NamedRepositoryAdapter> repositoryAdapterProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  /**
   * Declared as a raw dagger.internal.Provider, so its value's type is checked only by the
   * Function1 cast in get().
   */
  public final dagger.internal.Provider javaScriptLoadErrorFuncProvider;

  /**
   * Parameter order matches the FetchingScriptProvider constructor's argument order, so each
   * provider lines up with the same position in get().
   */
  public FetchingScriptProvider_Factory(Provider<ScriptProviderImpl> scriptProviderImplProvider,
      Provider<String> stringProvider,
      Provider<NamedRepositoryAdapter> repositoryAdapterProvider,
      Provider<ConfigProvider> configProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      dagger.internal.Provider javaScriptLoadErrorFuncProvider) {
    this.scriptProviderImplProvider = scriptProviderImplProvider;
    this.stringProvider = stringProvider;
    this.repositoryAdapterProvider = repositoryAdapterProvider;
    this.configProvider = configProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.javaScriptLoadErrorFuncProvider = javaScriptLoadErrorFuncProvider;
  }

  @Override
  public FetchingScriptProvider get() {
    // Providers are queried left to right in constructor order. A value from
    // javaScriptLoadErrorFuncProvider that is not a Function1 throws ClassCastException at this
    // line.
    return new FetchingScriptProvider(scriptProviderImplProvider.get(), stringProvider.get(), repositoryAdapterProvider.get(), configProvider.get(), networkErrorHandlerProvider.get(), (Function1) javaScriptLoadErrorFuncProvider.get());
  }
}
