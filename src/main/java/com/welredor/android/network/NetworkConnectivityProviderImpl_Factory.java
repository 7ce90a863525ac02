/*
 * Builds a NetworkConnectivityProviderImpl from an Android Context, an error reporter, a
 * current-time function and a BehaviorSubject of NetworkStatus. The constructor only stores the
 * providers; get() resolves one value from each on every call, in the same order as the
 * constructor's parameters, and returns a new instance each time.
 */
package com.welredor.android.network;

import android.content.Context;

import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.errorreporting.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NetworkConnectivityProviderImpl_Factory implements Factory<NetworkConnectivityProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Raw Provider taken from the current-time factory, so get() casts its result to
   * Function0<Long>; because of erasure a wrong element type would surface only when the Long is
   * used.
   */
  public final Provider currentTimeProvider;

  public final dagger.internal.Provider<BehaviorSubject<NetworkStatus>> subjectProvider;

  public NetworkConnectivityProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeProvider,
      dagger.internal.Provider<BehaviorSubject<NetworkStatus>> subjectProvider) {
    this.contextProvider = contextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public NetworkConnectivityProviderImpl get() {
    return new NetworkConnectivityProviderImpl(contextProvider.get(), errorReporterProvider.get(), (Function0<Long>) currentTimeProvider.get(), subjectProvider.get());
  }
}
