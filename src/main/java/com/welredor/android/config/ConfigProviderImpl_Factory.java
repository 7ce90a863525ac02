/*
 * Dagger factory for ConfigProviderImpl, which has no dependencies. create returns one shared
 * factory, and each get call constructs a separate ConfigProviderImpl.
 */
package com.welredor.android.config;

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
public final class ConfigProviderImpl_Factory implements Factory<ConfigProviderImpl> {
    public static ConfigProviderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ConfigProviderImpl get() {
        return new ConfigProviderImpl();
    }

    // The JVM initialises this holder's static field only when create first touches it, which
    // gives one factory per class loader without locking.
    public static final class InstanceHolder {
        public static final ConfigProviderImpl_Factory INSTANCE = new ConfigProviderImpl_Factory();
    }
}
