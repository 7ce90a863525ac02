/*
 * Dagger factory that wires a FetchingConfigProvider from five dependencies: a ConfigProviderImpl,
 * an organisation id string, a ConfigRepository, a Logger and a NetworkErrorHandler. Each get call
 * asks every provider for a value, in the constructor's argument order, and passes the values
 * straight through. Whether a dependency is shared or rebuilt is decided by the provider handed
 * in, not by this class. Only the repository dependency is typed concretely; the others are raw
 * providers cast in get.
 */
package com.welredor.android.config;

import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FetchingConfigProvider_Factory implements Factory<FetchingConfigProvider> {
    public final Provider configProviderImplProvider;

    public final Provider organisationIdProvider;

    // This field is held as the concrete ConfigRepository_Factory, so its get returns a typed
    // ConfigRepository with no cast, and each call builds a new repository.
    public final ConfigRepository_Factory configRepositoryProvider;

    public final Provider loggerProvider;

    public final Provider networkErrorHandlerProvider;

    public FetchingConfigProvider_Factory(Provider configProviderImplProvider,
                                          Provider organisationIdProvider,
                                          ConfigRepository_Factory configRepositoryProvider,
                                          Provider loggerProvider,
                                          Provider networkErrorHandlerProvider) {
        this.configProviderImplProvider = configProviderImplProvider;
        this.organisationIdProvider = organisationIdProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    }

    @Override
    public FetchingConfigProvider get() {
        ConfigProviderImpl impl = (ConfigProviderImpl) configProviderImplProvider.get();
        // The organisation id provider is raw. If it yields anything other than a String, this
        // cast throws ClassCastException before the FetchingConfigProvider is built.
        String organisationId = (String) organisationIdProvider.get();
        ConfigRepository repository = configRepositoryProvider.get();
        Logger logger = (Logger) loggerProvider.get();
        NetworkErrorHandler handler = (NetworkErrorHandler) networkErrorHandlerProvider.get();
        return new FetchingConfigProvider(impl, organisationId, repository, logger, handler);
    }
}
