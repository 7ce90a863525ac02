/*
 * Builds a GeoInformationProviderImpl from an event API and a current-time function on each get()
 * call.
 */
package com.welredor.android.event;

import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.event.api.EventApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeoInformationProviderImpl_Factory implements Factory<GeoInformationProviderImpl> {
  public final Provider<EventApi> eventApiProvider;

  /**
   * Held as a raw javax.inject.Provider even though the constructor accepts the concrete SdkModule
   * current-time factory, so get() must cast its value to Function0.
   */
  public final javax.inject.Provider currentTimeFuncProvider;

  public GeoInformationProviderImpl_Factory(Provider<EventApi> eventApiProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider) {
    this.eventApiProvider = eventApiProvider;
    this.currentTimeFuncProvider = currentTimeFuncProvider;
  }

  @Override
  public GeoInformationProviderImpl get() {
    // The cast is unchecked against generics; a value that is not a Function0 throws
    // ClassCastException here.
    return new GeoInformationProviderImpl(eventApiProvider.get(), (Function0) currentTimeFuncProvider.get());
  }
}
