/*
 * Recomposition lambda that renders SearchOverlay again with the query, items, user, enabled flag
 * and the four callbacks captured when this object was built.
 */
package com.veldevik.tgcom.ui.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import it.mediaset.lab.sdk.model.RTILabUser;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * invoke expects a Composer first and a Number second; any other types fail the casts with
 * ClassCastException.
 */
public final class CTGComDrawerContent implements Function2 {
    /**
     * A plain String captured at construction, so a later change to the query is not seen by this
     * object.
     */
    public final String query;
    public final ArrayList items;
    public final RTILabUser user;
    public final boolean enabled;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public CTGComDrawerContent(String query, ArrayList items, RTILabUser user, boolean enabled, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function0 secondAction, int i) {
        this.query = query;
        this.items = items;
        this.user = user;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The received changed value is not forwarded; the flags are recomputed from
        // RecomposeScopeImplKt.a(1572871) on each invoke.
        int a = RecomposeScopeImplKt.a(1572871);
        CTGComDrawerKt.SearchOverlay(this.query, this.items, this.user, this.enabled, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, composer, a);
        return Unit.INSTANCE;
    }
}
