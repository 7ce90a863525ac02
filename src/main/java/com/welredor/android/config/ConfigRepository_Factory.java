/*
 * Dagger factory that assembles a ConfigRepository from a ConfigApi and a RepositoryAdapter. Each
 * comes from its own provider and is fetched anew on every get call.
 */
package com.welredor.android.config;

import com.welredor.android.common.RepositoryAdapter;
import com.welredor.android.config.api.ConfigApi;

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
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
    public final Provider apiProvider;

    // This field uses Dagger's internal Provider type, unlike the javax Provider used for the API.
    public final dagger.internal.Provider adapterProvider;

    // The adapter provider comes first and the API provider second, which is the reverse of the
    // order in which ConfigRepository's constructor takes them. Callers must follow this parameter
    // order.
    public ConfigRepository_Factory(dagger.internal.Provider adapterProvider,
                                    Provider apiProvider) {
        this.apiProvider = apiProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public ConfigRepository get() {
        ConfigApi api = (ConfigApi) apiProvider.get();
        RepositoryAdapter adapter = (RepositoryAdapter) adapterProvider.get();
        return new ConfigRepository(api, adapter);
    }
}
