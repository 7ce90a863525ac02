/*
 * Builds a LookalikeDataProviderImpl for Dagger from an API key string, a lookalike data API, a
 * session id provider, a named repository adapter and a network error handler. Each get call reads
 * each of the five providers once.
 */
package com.welredor.android.lookalike;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.lookalike.api.LookalikeDataApi;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LookalikeDataProviderImpl_Factory implements Factory<LookalikeDataProviderImpl> {
  public final Provider apiKeyProvider;

  public final Provider lookalikeApiProvider;

  public final Provider sessionIdProvider;

  public final dagger.internal.Provider repositoryAdapterProvider;

  public final Provider networkErrorHandlerProvider;

  /**
   * The repository adapter provider comes first in this parameter list, so callers must follow
   * this order, not the field order.
   */
  public LookalikeDataProviderImpl_Factory(dagger.internal.Provider repositoryAdapterProvider,
      Provider apiKeyProvider,
      Provider lookalikeApiProvider,
      Provider sessionIdProvider,
      Provider networkErrorHandlerProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.lookalikeApiProvider = lookalikeApiProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.repositoryAdapterProvider = repositoryAdapterProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public final LookalikeDataProviderImpl get() {
    String apiKey = (String) apiKeyProvider.get();
    LookalikeDataApi api = (LookalikeDataApi) lookalikeApiProvider.get();
    SessionIdProvider provider = (SessionIdProvider) sessionIdProvider.get();
    NamedRepositoryAdapter adapter = (NamedRepositoryAdapter) repositoryAdapterProvider.get();
    NetworkErrorHandler handler = (NetworkErrorHandler) networkErrorHandlerProvider.get();
    // The constructor takes apiKey, api, session provider, adapter and handler in that order,
    // which differs from both the field order and the parameter order above.
    return new LookalikeDataProviderImpl(apiKey, api, provider, adapter, handler);
  }
}
