/*
 * Builds a new WatsonInformationProviderImpl on every get() call from the WatsonApi the stored
 * provider returns at that moment; the factory caches neither the API nor the result.
 */
package com.welredor.android.event;

import com.welredor.android.event.api.WatsonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatsonInformationProviderImpl_Factory implements Factory<WatsonInformationProviderImpl> {
  public final Provider<WatsonApi> watsonApiProvider;

  public WatsonInformationProviderImpl_Factory(Provider<WatsonApi> watsonApiProvider) {
    this.watsonApiProvider = watsonApiProvider;
  }

  @Override
  public WatsonInformationProviderImpl get() {
    return new WatsonInformationProviderImpl(watsonApiProvider.get());
  }
}
