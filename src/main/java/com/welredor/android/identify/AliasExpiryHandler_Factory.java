/*
 * Builds an AliasExpiryHandler from three providers: an AliasDao, a Logger and a function that
 * gives the current time as a Long. The constructor only stores the providers. Each get() asks
 * each of them for a value at call time and passes the three results, in this order, to the
 * handler's constructor.
 */
package com.welredor.android.identify;

import com.welredor.android.di.DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.identify.db.AliasDao;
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
public final class AliasExpiryHandler_Factory implements Factory<AliasExpiryHandler> {
  public final Provider<AliasDao> aliasDaoProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<Function0<Long>> currentTimeFuncProvider;

  // The alias DAO and time-function sources are passed in as concrete module factory classes but
  // stored in Provider fields. This compiles because those factories are Providers.
  public AliasExpiryHandler_Factory(
      DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory aliasDaoProvider,
      Provider<Logger> loggerProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider) {
    this.aliasDaoProvider = aliasDaoProvider;
    this.loggerProvider = loggerProvider;
    this.currentTimeFuncProvider = currentTimeFuncProvider;
  }

  @Override
  public AliasExpiryHandler get() {
    // The handler receives the time function itself, not a timestamp, because
    // currentTimeFuncProvider yields a Function0<Long>.
    return new AliasExpiryHandler(aliasDaoProvider.get(), loggerProvider.get(), currentTimeFuncProvider.get());
  }
}
