/*
 * Provides small checks on session objects, chosen by variant: 0 checks that an OTTInfo has a
 * persona, 1 that a user event is LOGGED_IN, 2 that personas have a non-empty short id, and any
 * other value that a token state has token data with a sid. apply returns that sid whatever the
 * variant, and it calls tokenData() without a null check, so it relies on input that passed the
 * default test.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.OTTInfo;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.UserEvent;

public final class SessionCheck implements Predicate, Function {
    public final int variant;

    public SessionCheck(int variant) {
        this.variant = variant;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ((TokenState) obj).tokenData().sid();
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return ((OTTInfo) obj).getPersona() != null;
            case 1:
                return ((UserEvent) obj).state().equals(UserEvent.State.LOGGED_IN);
            case 2:
                return !TextUtils.isEmpty(((Personas) obj).shortId());
            default:
                TokenState tokenState = (TokenState) obj;
                // A null tokenData or a null sid fails, while an empty sid still passes.
                return (tokenState.tokenData() == null || tokenState.tokenData().sid() == null) ? false : true;
        }
    }
}
