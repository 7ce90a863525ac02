/*
 * Builds an ErrorReporterImpl for Dagger from twelve providers: an error recorder, user id, script
 * and platform sources, four strings, a logger, a main coroutine scope, a coroutine dispatcher and
 * a clock function. Each get call reads all twelve providers once, in field order, and passes the
 * values to the constructor in that same order.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.context.PlatformProvider;
import com.welredor.android.di.CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.engine.ScriptProvider;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ErrorReporterImpl_Factory implements Factory<ErrorReporterImpl> {
  public final Provider errorRecorderProvider;

  public final Provider userIdProvider;

  public final Provider scriptProvider;

  public final Provider platformProvider;

  /**
   * The four String providers (API key, SDK key, SDK version, app id) share one type, so only
   * their position tells them apart.
   */
  public final Provider apiKeyProvider;

  public final Provider sdkKeyProvider;

  public final Provider sdkVersionProvider;

  public final Provider appIdProvider;

  public final Provider loggerProvider;

  public final Provider mainScopeProvider;

  public final dagger.internal.Provider dispatcherProvider;

  public final Provider currentTimeFuncProvider;

  /**
   * Only the main scope and clock parameters are bound to specific module factories. The rest
   * accept any provider, and the casts in get check them only at run time.
   */
  public ErrorReporterImpl_Factory(Provider errorRecorderProvider,
      Provider userIdProvider, Provider scriptProvider,
      Provider platformProvider, Provider apiKeyProvider,
      Provider sdkKeyProvider, Provider sdkVersionProvider,
      Provider appIdProvider, Provider loggerProvider,
      CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory mainScopeProvider,
      dagger.internal.Provider dispatcherProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider) {
    this.errorRecorderProvider = errorRecorderProvider;
    this.userIdProvider = userIdProvider;
    this.scriptProvider = scriptProvider;
    this.platformProvider = platformProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.sdkKeyProvider = sdkKeyProvider;
    this.sdkVersionProvider = sdkVersionProvider;
    this.appIdProvider = appIdProvider;
    this.loggerProvider = loggerProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.currentTimeFuncProvider = currentTimeFuncProvider;
  }

  @Override
  public final ErrorReporterImpl get() {
    ErrorRecorder recorder = (ErrorRecorder) errorRecorderProvider.get();
    UserIdProvider userIds = (UserIdProvider) userIdProvider.get();
    ScriptProvider scripts = (ScriptProvider) scriptProvider.get();
    PlatformProvider platform = (PlatformProvider) platformProvider.get();
    // Each String cast passes for any string value, so a provider wired to the wrong key still
    // yields a working reporter with swapped data.
    String apiKey = (String) apiKeyProvider.get();
    String sdkKey = (String) sdkKeyProvider.get();
    String sdkVersion = (String) sdkVersionProvider.get();
    String appId = (String) appIdProvider.get();
    Logger logger = (Logger) loggerProvider.get();
    CoroutineScope mainScope = (CoroutineScope) mainScopeProvider.get();
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) dispatcherProvider.get();
    Function0 currentTimeFunc = (Function0) currentTimeFuncProvider.get();
    // Argument order must match the constructor exactly: swapping apiKey and sdkKey, for instance,
    // would still compile and run, since both are String.
    return new ErrorReporterImpl(recorder, userIds, scripts, platform, apiKey, sdkKey, sdkVersion, appId, logger, mainScope, dispatcher,
        currentTimeFunc);
  }
}
