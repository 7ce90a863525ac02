/*
 * Dagger factory that hands out the kotlinx IO scheduler as the CoroutineDispatcher binding.
 * Unlike the scope factories nearby, it returns the same dispatcher object on every get call
 * rather than building something new.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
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
public final class CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Touches Dispatchers so it is initialised before the IO scheduler is used.
        DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
        // DefaultIoScheduler.INSTANCE is a Kotlin object, so every caller and every call receives
        // one shared dispatcher.
        DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
        // This check throws NullPointerException with a message about a provides method if the
        // value is null, which keeps null out of the graph.
        Preconditions.checkNotNullFromProvides(ioScheduler);
        return ioScheduler;
    }

    public static final class InstanceHolder {
        /**
         * The JVM creates this single factory instance lazily when the holder class is first
         * accessed.
         */
        public static final CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory INSTANCE = new CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory();
    }
}
