/*
 * Dagger factory that returns the single LoggerImpl instance as the Logger binding. Each get call
 * first writes 5 into the static LoggerImpl.logLevel field, so a level set elsewhere is
 * overwritten whenever this factory is asked again.
 */
package com.welredor.android.di;

import com.welredor.android.logging.Logger;
import com.welredor.android.logging.LoggerImpl;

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
public final class ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory implements Factory<Logger> {
    @Override
    public Logger get() {
        // Sets the log level before handing out the shared logger.
        LoggerImpl.logLevel = 5;
        return LoggerImpl.INSTANCE;
    }

    // The JVM creates this single factory instance on first access to the holder class.
    public static final class InstanceHolder {
        public static final ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory INSTANCE = new ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory();
    }
}
