/*
 * Dagger Factory for ThirdPartyDataUsageRecorder, combining a BehaviorSubject provider, config,
 * error reporting, a Tpd DAO factory, a logger and a date factory. get reads each one once, left
 * to right, and hands the results to a new recorder on every call.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.di.DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideDate$core_productionNormalReleaseFactory;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataUsageRecorder_Factory implements Factory<ThirdPartyDataUsageRecorder> {
  /**
   * The wildcard type accepts a provider of any BehaviorSubject subtype.
   */
  public final Provider<? extends BehaviorSubject> subjectProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory tpdDaoProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores the date factory under this wider type; the assignment compiles only because that
   * factory is a Provider of a Function0 subtype.
   */
  public final Provider<? extends Function0> dateProvider;

  /**
   * The date argument must be that specific module factory class rather than any Provider, while
   * the other dependencies accept general providers.
   */
  public ThirdPartyDataUsageRecorder_Factory(Provider<? extends BehaviorSubject> subjectProvider,
      Provider<ConfigProvider> configProvider, Provider<ErrorReporter> errorReporterProvider,
      DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory tpdDaoProvider,
      Provider<Logger> loggerProvider,
      SdkModule_ProvideDate$core_productionNormalReleaseFactory dateProvider) {
    this.subjectProvider = subjectProvider;
    this.configProvider = configProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.tpdDaoProvider = tpdDaoProvider;
    this.loggerProvider = loggerProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public ThirdPartyDataUsageRecorder get() {
    // The recorder receives the Function0 returned by the date factory, not a value computed from
    // it.
    return new ThirdPartyDataUsageRecorder(subjectProvider.get(), configProvider.get(), errorReporterProvider.get(), tpdDaoProvider.get(), loggerProvider.get(), dateProvider.get());
  }
}
