/*
 * Recomposition lambda that renders CustomScrollBar again with the scroll state, modifier and
 * thickness captured at construction.
 */
package com.veldevik.tgcom.ui.common;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * invoke expects a Composer first and a Number second, and it always returns Unit.
 */
public final class ScrollBarContent implements Function2 {
    public final ScrollState scrollState;
    public final Modifier modifier;
    public final float thickness;

    public ScrollBarContent(ScrollState scrollState, Modifier modifier, float thickness, int i) {
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.thickness = thickness;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on come from RecomposeScopeImplKt.a(433), not from the changed value
        // that invoke receives.
        CustomScrollBarKt.CustomScrollBar(this.scrollState, this.modifier, this.thickness, composer, RecomposeScopeImplKt.a(433));
        return Unit.INSTANCE;
    }
}
