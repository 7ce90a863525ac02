/*
 * Recomposition lambda that renders CLeafToolbar again with the modifier, two flags, a Flow, five
 * actions and one single-argument callback captured at construction, passing them in the same
 * order they were stored.
 */
package com.veldevik.tgcom.ui.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Field names only give their position, so match them to CLeafToolbar's parameters by order when
 * changing either side.
 */
public final class CTGComToolbarContent implements Function2 {
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The Flow object itself is held rather than a value taken from it, so each re-render receives
     * the same flow.
     */
    public final Flow flow;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function1 callback;

    public CTGComToolbarContent(Modifier modifier, boolean firstFlag, boolean secondFlag, Flow flow, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function1 callback, int i) {
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.flow = flow;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from RecomposeScopeImplKt.updateChangedFlags(12582967), not from the changed
        // argument, which is only unboxed here.
        CTGComToolbarKt.CLeafToolbar(this.modifier, this.firstFlag, this.secondFlag, this.flow, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(12582967));
        return Unit.INSTANCE;
    }
}
