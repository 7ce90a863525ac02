/*
 * Recomposition lambda shared by two drawer pieces: kind 0 renders LogoutButton again and any
 * other kind renders SocialLinks, both with the same captured modifier and single-argument
 * callback.
 */
package com.veldevik.tgcom.ui.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerModifierContent implements Function2 {
    public final Modifier modifier;
    public final Function1 callback;
    public final int kind;

    /**
     * The fourth argument, not the third, becomes kind and picks the branch.
     */
    public DrawerModifierContent(Modifier modifier, Function1 callback, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Function1 function1 = this.callback;
        Modifier modifier = this.modifier;
        switch (this.kind) {
            case 0:
                // Both branches pass RecomposeScopeImplKt.a(1) as flags and do not use the
                // received changed value.
                CTGComDrawerKt.LogoutButton(modifier, function1, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                CTGComDrawerKt.SocialLinks(modifier, function1, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
