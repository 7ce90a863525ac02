/*
 * Serves as a Compose recompose callback: each invoke calls back into the fragment's header
 * composable for variant 0, or its login prompt for any other variant, with the stored modifier
 * and the composer it receives.
 */
package com.veldevik.tgcom.ui.readLater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Recomposes one of the fragment's composables, chosen by {@code variant}.
 */
public final class ReadLaterContentComposable implements Function2 {
    public final int variant;
    public final ReadLaterFragment fragment;
    public final Modifier modifier;

    public ReadLaterContentComposable(ReadLaterFragment fragment, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Modifier modifier = this.modifier;
        ReadLaterFragment fragment = this.fragment;
        Composer composer = (Composer) composerObject;
        KProperty[] delegatedProperties = ReadLaterFragment.$$delegatedProperties;
        switch (variant) {
            case 0:
                // The second invoke argument is not read; the changed mask passed on always comes
                // from updateChangedFlags(1), and the same holds for the login prompt below.
                fragment.ReadLaterHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                fragment.LoginPrompt(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
