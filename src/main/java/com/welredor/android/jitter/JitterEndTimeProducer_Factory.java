/*
 * Dagger factory whose get always throws, because throw null raises a NullPointerException, so it
 * never returns a JitterEndTimeProducer.
 */
package com.welredor.android.jitter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JitterEndTimeProducer_Factory implements Factory<JitterEndTimeProducer> {
  @Override
  public final JitterEndTimeProducer get() {
    throw null;
  }
}
