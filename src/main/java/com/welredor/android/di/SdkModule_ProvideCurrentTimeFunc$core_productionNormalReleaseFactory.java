/*
 * Dagger factory for the Function0<Long> clock binding. QueueingDebugAction_Factory holds this
 * factory concretely and calls its get directly. The value comes from CurrentTimeFunction, not
 * from the stored SdkModule.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory implements Factory<Function0<Long>> {
    public final SdkModule module;

    public SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public Function0<Long> get() {
        // Returns the shared static instance. Every caller gets the same function object.
        CurrentTimeFunction _instance = CurrentTimeFunction.INSTANCE;
        // If the static instance is null, this throws NullPointerException with a message about a
        // provides method, so a null clock never reaches QueueingDebugAction.
        Preconditions.checkNotNullFromProvides(_instance);
        return _instance;
    }
}
