/*
 * Dagger factory that builds a UserAgentProviderImpl around a PlatformProvider. On each get call
 * it pulls the PlatformProvider from the injected provider, so every call yields a new
 * UserAgentProviderImpl.
 */
package com.welredor.android.common;

import com.welredor.android.context.PlatformProvider;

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
public final class UserAgentProviderImpl_Factory implements Factory<UserAgentProviderImpl> {
    // Raw javax Provider. Its result is cast to PlatformProvider in get, so a binding of any other
    // type fails there with ClassCastException.
    public final Provider platformProvider;

    public UserAgentProviderImpl_Factory(Provider platformProvider) {
        this.platformProvider = platformProvider;
    }

    @Override
    public UserAgentProviderImpl get() {
        PlatformProvider provider = (PlatformProvider) platformProvider.get();
        return new UserAgentProviderImpl(provider);
    }
}
