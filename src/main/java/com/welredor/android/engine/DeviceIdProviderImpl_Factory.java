/*
 * Builds a new DeviceIdProviderImpl on each get() call from a repository adapter and a UUID
 * supplier. The supplier comes from SdkModule_ProvideUuidFactory, which is taken as a concrete
 * class and stored under the Provider interface, so every DeviceIdProviderImpl gets its own
 * freshly built Function0<String>.
 */
package com.welredor.android.engine;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.di.SdkModule_ProvideUuidFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceIdProviderImpl_Factory implements Factory<DeviceIdProviderImpl> {
  public final Provider<NamedRepositoryAdapter> repositoryAdapterProvider;

  public final javax.inject.Provider<Function0<String>> uuidProvider;

  public DeviceIdProviderImpl_Factory(
      Provider<NamedRepositoryAdapter> repositoryAdapterProvider,
      SdkModule_ProvideUuidFactory uuidProvider) {
    this.repositoryAdapterProvider = repositoryAdapterProvider;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public DeviceIdProviderImpl get() {
    // The repository adapter is resolved before the UUID supplier, following Java's left-to-right
    // argument evaluation.
    return new DeviceIdProviderImpl(repositoryAdapterProvider.get(), uuidProvider.get());
  }
}
