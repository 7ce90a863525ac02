/*
 * A stateless factory, shared through its holder, that returns a newly created BehaviorSubject of
 * network statuses on each call. A BehaviorSubject replays its latest value to every new
 * subscriber, so once a status has been emitted, anyone subscribing later receives the current
 * status first.
 */
package com.welredor.android.di;

import com.welredor.android.network.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Factory for the subject that NetworkConnectivityProviderImpl emits the connectivity status into.
 * It starts empty: the provider emits the first status when it is created.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SdkModule_ProvideNetworkStatusSubject$core_productionNormalReleaseFactory implements Factory<BehaviorSubject<NetworkStatus>> {
    @Override
    public BehaviorSubject<NetworkStatus> get() {
        // Nothing is cached here, so two get() calls return two unrelated subjects.
        return BehaviorSubject.create();
    }

    // The JVM creates INSTANCE when the holder class is first used, so the shared factory exists
    // only if something asks for it.
    public static final class InstanceHolder {
        public static final SdkModule_ProvideNetworkStatusSubject$core_productionNormalReleaseFactory INSTANCE = new SdkModule_ProvideNetworkStatusSubject$core_productionNormalReleaseFactory();
    }
}
