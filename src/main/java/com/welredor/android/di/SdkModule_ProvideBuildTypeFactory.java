/*
 * Dagger factory for the String build type binding. get returns Build.VERSION.RELEASE, the Android
 * release string of the running device, so the value comes from the platform and not from the
 * stored SdkModule.
 */
package com.welredor.android.di;

import android.os.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SdkModule_ProvideBuildTypeFactory implements Factory<String> {
    public final SdkModule module;

    public SdkModule_ProvideBuildTypeFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        String _instance = Build.VERSION.RELEASE;
        // This null check keeps a missing release string out of the dependency graph by throwing
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(_instance);
        return _instance;
    }
}
