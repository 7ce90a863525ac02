/*
 * Builds a FetchingUserIdProviderImpl from four providers: a UserIdProviderImpl, a
 * NamedRepositoryAdapter, a Logger and a function that produces String ids. The constructor only
 * stores them. Each get() takes one value from each provider, left to right, and passes them in
 * that order to the constructor.
 */
package com.welredor.android.identify;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.di.SdkModule_ProvideUuidFactory;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchingUserIdProviderImpl_Factory implements Factory<FetchingUserIdProviderImpl> {
  public final Provider<UserIdProviderImpl> userIdProviderImplProvider;

  // This field is a dagger.internal.Provider, unlike its javax.inject.Provider neighbours, but
  // get() calls it the same way.
  public final dagger.internal.Provider<NamedRepositoryAdapter> namedRepositoryAdapterProvider;

  public final Provider<Logger> loggerProvider;

  // This field is filled from SdkModule_ProvideUuidFactory and yields a Function0<String>. get()
  // passes the function on; it does not pass a string the function produced.
  public final Provider<Function0<String>> uuidFunctionProvider;

  public FetchingUserIdProviderImpl_Factory(Provider<UserIdProviderImpl> userIdProviderImplProvider,
      dagger.internal.Provider<NamedRepositoryAdapter> namedRepositoryAdapterProvider,
      Provider<Logger> loggerProvider, SdkModule_ProvideUuidFactory uuidFunctionProvider) {
    this.userIdProviderImplProvider = userIdProviderImplProvider;
    this.namedRepositoryAdapterProvider = namedRepositoryAdapterProvider;
    this.loggerProvider = loggerProvider;
    this.uuidFunctionProvider = uuidFunctionProvider;
  }

  @Override
  public FetchingUserIdProviderImpl get() {
    return new FetchingUserIdProviderImpl(userIdProviderImplProvider.get(), namedRepositoryAdapterProvider.get(), loggerProvider.get(), uuidFunctionProvider.get());
  }
}
