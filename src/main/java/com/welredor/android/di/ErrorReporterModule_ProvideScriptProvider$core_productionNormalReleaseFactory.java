/*
 * Dagger factory for the ScriptProvider binding that never returns an instance. Each get call ends
 * by throwing, so any injection point that needs a ScriptProvider through this factory receives an
 * exception.
 */
package com.welredor.android.di;

import com.welredor.android.engine.ScriptProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ErrorReporterModule_ProvideScriptProvider$core_productionNormalReleaseFactory implements Factory<ScriptProvider> {
    @Override
    public ScriptProvider get() {
        // Always throws a NullPointerException.
        throw null;
    }
}
