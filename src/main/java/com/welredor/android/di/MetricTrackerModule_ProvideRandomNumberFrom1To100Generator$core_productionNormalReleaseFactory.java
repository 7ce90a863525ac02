/*
 * Dagger factory for the Function0<Integer> binding. Each get call builds a new MessageSupplier
 * with the argument 22 and returns it through a raw cast.
 */
package com.welredor.android.di;

import com.veldevik.tgcom.ui.main.MessageSupplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory implements Factory<Function0<Integer>> {
    @Override
    public Function0<Integer> get() {
        // At run time the cast checks only that the object is a Function0. The Integer element
        // type is not checked, so a mismatch surfaces later, where a caller reads the value.
        return (Function0) new MessageSupplier(22);
    }

    public static final class InstanceHolder {
        public static final MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory INSTANCE = new MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory();
    }
}
