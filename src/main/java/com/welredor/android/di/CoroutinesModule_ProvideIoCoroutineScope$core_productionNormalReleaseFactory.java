/*
 * Dagger factory that returns a new CoroutineScope backed by the kotlinx IO scheduler on every get
 * call. Before building the scope, it reads the default dispatcher.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CoroutinesModule_ProvideIoCoroutineScope$core_productionNormalReleaseFactory implements Factory<CoroutineScope> {
    @Override
    public CoroutineScope get() {
        // Touches Dispatchers so it is initialised before the IO scheduler is used.
        DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
        // The scope wraps the shared DefaultIoScheduler.INSTANCE, while CoroutineScope adds a new
        // Job per call. The threads are therefore shared, but cancelling one returned scope leaves
        // the others running.
        return CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE);
    }

    public static final class InstanceHolder {}
}
