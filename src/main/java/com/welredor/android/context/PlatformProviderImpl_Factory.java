/*
 * Dagger factory that creates a PlatformProviderImpl around an Android Context taken from the
 * injected provider on every get call.
 */
package com.welredor.android.context;

import android.content.Context;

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
public final class PlatformProviderImpl_Factory implements Factory<PlatformProviderImpl> {
    public final Provider contextProvider;

    public PlatformProviderImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlatformProviderImpl get() {
        // The provider must yield an android Context for this cast to succeed. The context is
        // passed on as given and is not swapped for another.
        Context context = (Context) contextProvider.get();
        return new PlatformProviderImpl(context);
    }
}
