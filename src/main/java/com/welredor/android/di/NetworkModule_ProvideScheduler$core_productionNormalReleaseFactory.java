/*
 * Dagger factory for the RxJava Scheduler binding that never returns a scheduler. Each get call
 * ends by throwing, so resolving this binding raises an exception rather than yielding a value.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkModule_ProvideScheduler$core_productionNormalReleaseFactory implements Factory<Scheduler> {
    @Override
    public Scheduler get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
