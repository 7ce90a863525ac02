/*
 * Dagger factory that exposes NetworkModule's baseUrl field as a String binding. The field is read
 * anew on every get call, so later changes to it are seen.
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
public final class NetworkModule_ProvidesBaseUrlFactory implements Factory<String> {
    public final NetworkModule module;

    public NetworkModule_ProvidesBaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        String _instance = module.baseUrl;
        // This throws NullPointerException when baseUrl is null, so a module with no URL fails at
        // injection rather than later.
        Preconditions.checkNotNullFromProvides(_instance);
        return _instance;
    }
}
