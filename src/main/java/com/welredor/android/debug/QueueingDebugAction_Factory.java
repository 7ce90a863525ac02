/*
 * Dagger factory that builds a QueueingDebugAction from a debug-enabled flag and a clock function,
 * reading both again on every get call.
 */
package com.welredor.android.debug;

import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class QueueingDebugAction_Factory implements Factory<QueueingDebugAction> {
    public final Provider debugEnabledProvider;

    // This field is typed as the concrete current-time factory, so its get returns a Function0
    // without a cast. That factory hands back its shared CurrentTimeFunction object.
    public final SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider;

    public QueueingDebugAction_Factory(Provider debugEnabledProvider,
                                       SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider) {
        this.debugEnabledProvider = debugEnabledProvider;
        this.currentTimeFuncProvider = currentTimeFuncProvider;
    }

    @Override
    public QueueingDebugAction get() {
        // Unboxing throws NullPointerException if the flag provider yields null. The constructor
        // takes the time function first and the flag second, the opposite of the field order.
        boolean debugEnabled = (Boolean) debugEnabledProvider.get();
        Function0 currentTimeFunc = currentTimeFuncProvider.get();
        return new QueueingDebugAction(currentTimeFunc, debugEnabled);
    }
}
