/*
 * Builds a NativeStateSyncEngine from Moshi, an RxJava Scheduler, an error reporter, a logger and
 * an engine tracker, resolving each one on every get() call.
 */
package com.welredor.android.rhinoengine;

import com.welredor.android.engine.EngineTracker;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.logging.Logger;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NativeStateSyncEngine_Factory implements Factory<NativeStateSyncEngine> {
  public final Provider<Moshi> moshiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<Logger> loggerProvider;

  public final dagger.internal.Provider<EngineTracker> trackerProvider;

  /**
   * The tracker provider is this constructor's first parameter but is passed last to
   * NativeStateSyncEngine in get(), so the two orders must be kept in step separately when either
   * signature changes.
   */
  public NativeStateSyncEngine_Factory(dagger.internal.Provider<EngineTracker> trackerProvider,
      Provider<Moshi> moshiProvider, Provider<Scheduler> schedulerProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider) {
    this.moshiProvider = moshiProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.loggerProvider = loggerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NativeStateSyncEngine get() {
    // Argument order follows the NativeStateSyncEngine constructor, not this factory's
    // constructor; each call yields a new engine.
    return new NativeStateSyncEngine(moshiProvider.get(), schedulerProvider.get(), errorReporterProvider.get(), loggerProvider.get(), trackerProvider.get());
  }
}
