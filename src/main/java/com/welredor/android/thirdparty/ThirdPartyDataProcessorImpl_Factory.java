/*
 * Dagger Factory that assembles a ThirdPartyDataProcessorImpl from a config provider, a data
 * provider, a tracker provider and an alias DAO factory. get pulls one value from each, left to
 * right, and returns a new processor on every call.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.di.DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataProcessorImpl_Factory implements Factory<ThirdPartyDataProcessorImpl> {
  public final Provider<ConfigProvider> configProvider;

  public final Provider<ThirdPartyDataProvider> thirdPartyDataProvider;

  /**
   * Uses Dagger's internal Provider type rather than javax.inject.Provider; get is called on it
   * the same way.
   */
  public final dagger.internal.Provider<ThirdPartyDataTracker> thirdPartyDataTrackerProvider;

  /**
   * Typed as the concrete DAO factory class, so only that factory can be passed in; get is called
   * on it like the providers.
   */
  public final DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory aliasDaoProvider;

  public ThirdPartyDataProcessorImpl_Factory(Provider<ConfigProvider> configProvider,
      Provider<ThirdPartyDataProvider> thirdPartyDataProvider,
      dagger.internal.Provider<ThirdPartyDataTracker> thirdPartyDataTrackerProvider,
      DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory aliasDaoProvider) {
    this.configProvider = configProvider;
    this.thirdPartyDataProvider = thirdPartyDataProvider;
    this.thirdPartyDataTrackerProvider = thirdPartyDataTrackerProvider;
    this.aliasDaoProvider = aliasDaoProvider;
  }

  @Override
  public ThirdPartyDataProcessorImpl get() {
    // An exception from any get propagates, and values already obtained are not passed anywhere.
    return new ThirdPartyDataProcessorImpl(configProvider.get(), thirdPartyDataProvider.get(), thirdPartyDataTrackerProvider.get(), aliasDaoProvider.get());
  }
}
