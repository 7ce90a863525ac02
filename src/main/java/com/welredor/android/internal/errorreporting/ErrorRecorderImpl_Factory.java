/*
 * Builds an ErrorRecorderImpl for Dagger from an error DAO, a config provider and a clock function
 * taken from three providers, asking each provider again on every get call.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.di.DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.internal.errorreporting.db.ErrorDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ErrorRecorderImpl_Factory implements Factory<ErrorRecorderImpl> {
  public final Provider errorDaoProvider;

  public final dagger.internal.Provider configProvider;

  public final Provider currentTimeFuncProvider;

  /**
   * Two parameters are fixed to concrete module factories, one for the DAO and one for the
   * current-time function, while the config provider may be any dagger.internal.Provider.
   */
  public ErrorRecorderImpl_Factory(DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory errorDaoProvider,
      dagger.internal.Provider configProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider) {
    this.errorDaoProvider = errorDaoProvider;
    this.configProvider = configProvider;
    this.currentTimeFuncProvider = currentTimeFuncProvider;
  }

  @Override
  public final ErrorRecorderImpl get() {
    ErrorDao dao = (ErrorDao) errorDaoProvider.get();
    ConfigProvider provider = (ConfigProvider) configProvider.get();
    // The clock arrives as an untyped Kotlin Function0, so the cast checks only that it is a
    // function, not what it returns.
    Function0 function = (Function0) currentTimeFuncProvider.get();
    return new ErrorRecorderImpl(dao, provider, function);
  }
}
