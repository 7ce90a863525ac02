/*
 * Dagger factory that builds a ClientContextProviderImpl from a UserAgentProvider and a
 * PlatformProvider. It fetches both on each get call and casts each raw result to its expected
 * type, so a wrongly typed binding fails with ClassCastException.
 */
package com.welredor.android.context;

import com.welredor.android.common.UserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClientContextProviderImpl_Factory implements Factory<ClientContextProviderImpl> {
    // This field uses Dagger's internal Provider, while the platform field uses
    // javax.inject.Provider. The constructor accepts them in that same order.
    public final Provider userAgentProvider;

    public final javax.inject.Provider platformProvider;

    public ClientContextProviderImpl_Factory(Provider userAgentProvider,
                                             javax.inject.Provider platformProvider) {
        this.userAgentProvider = userAgentProvider;
        this.platformProvider = platformProvider;
    }

    @Override
    public ClientContextProviderImpl get() {
        UserAgentProvider userAgent = (UserAgentProvider) userAgentProvider.get();
        PlatformProvider platform = (PlatformProvider) platformProvider.get();
        return new ClientContextProviderImpl(userAgent, platform);
    }
}
