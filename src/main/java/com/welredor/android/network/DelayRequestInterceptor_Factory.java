/*
 * Builds a DelayRequestInterceptor from a BehaviorSubject of Long values and a function returning
 * the current time, resolving both afresh on each get() call.
 */
package com.welredor.android.network;

import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;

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
public final class DelayRequestInterceptor_Factory implements Factory<DelayRequestInterceptor> {
  public final Provider<BehaviorSubject<Long>> subjectProvider;

  /**
   * Raw Provider filled from the current-time factory; get() casts its value to Function0<Long>,
   * and because of erasure only the Function0 part is checked at runtime.
   */
  public final Provider currentTimeProvider;

  public DelayRequestInterceptor_Factory(Provider<BehaviorSubject<Long>> subjectProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeProvider) {
    this.subjectProvider = subjectProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public DelayRequestInterceptor get() {
    return new DelayRequestInterceptor(subjectProvider.get(), (Function0<Long>) currentTimeProvider.get());
  }
}
