/*
 * Dagger factory that exposes NetworkModule's cdnBaseUrl field as a String binding. The field is
 * read anew on every get call, so later changes to it are seen.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkModule_ProvidesCdnBaseUrlFactory implements Factory<String> {
    public final NetworkModule module;

    public NetworkModule_ProvidesCdnBaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        String _instance = module.cdnBaseUrl;
        // This throws NullPointerException when cdnBaseUrl is null, so a module with no CDN URL
        // fails at injection.
        Preconditions.checkNotNullFromProvides(_instance);
        return _instance;
    }
}
