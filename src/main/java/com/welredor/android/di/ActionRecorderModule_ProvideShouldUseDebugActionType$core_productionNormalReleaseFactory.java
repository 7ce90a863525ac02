/*
 * Dagger factory for a Boolean that decides whether the debug action type is used. It combines an
 * injected flag with the flowCollector field of the ActionRecorderModule.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory implements Factory<Boolean> {
    public final ActionRecorderModule module;

    public final Provider isDebugActionProvider;

    public ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory(
            ActionRecorderModule module, Provider isDebugActionProvider) {
        this.module = module;
        this.isDebugActionProvider = isDebugActionProvider;
    }

    @Override
    public Boolean get() {
        boolean isDebugAction = (Boolean) isDebugActionProvider.get();
        // The result is true when the flag is true or flowCollector is non-null; for example, a
        // false flag with a set collector gives true. The field is read on each call, so a later
        // change to it shows in later results. A null flag throws NullPointerException when
        // unboxed.
        return isDebugAction || module.flowCollector != null;
    }
}
