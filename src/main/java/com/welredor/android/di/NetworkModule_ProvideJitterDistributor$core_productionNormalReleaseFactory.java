/*
 * Dagger factory that returns the shared default JitterDistributor from its Companion on every get
 * call.
 */
package com.welredor.android.di;

import com.welredor.android.JitterDistributor;
import com.welredor.android.JitterDistributor.Companion.Default;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory implements Factory<JitterDistributor> {
    public final NetworkModule module;

    public NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory(
            NetworkModule module) {
        this.module = module;
    }

    @Override
    public JitterDistributor get() {
        // The result depends only on Default.INSTANCE, so every call on every factory returns the
        // same object, whatever NetworkModule was given to the constructor.
        return Default.INSTANCE;
    }
}
