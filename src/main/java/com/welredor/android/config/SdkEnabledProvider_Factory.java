/*
 * Dagger factory for SdkEnabledProvider that never returns an instance. Each get call ends by
 * throwing, so resolving this binding through the factory yields an exception.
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
        "rawtypes"
})
public final class SdkEnabledProvider_Factory implements Factory<SdkEnabledProvider> {
    @Override
    public SdkEnabledProvider get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
