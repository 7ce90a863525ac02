/*
 * Dagger factory for a Boolean that tells whether this is the overlay build. The answer is fixed
 * by two literals rather than read from the ActionRecorderModule.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.text.StringsKt;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory implements Factory<Boolean> {
    public final ActionRecorderModule module;

    public ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory(
            ActionRecorderModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // This is a case-insensitive comparison of two constant strings. "overlay" and
        // "productionNormal" differ, so every call returns false.
        return StringsKt.equals("overlay", "productionNormal", true);
    }
}
