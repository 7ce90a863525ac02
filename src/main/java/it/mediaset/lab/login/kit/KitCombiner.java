/*
 * Bundles three unrelated RxJava callbacks behind one constructor that stores an untyped target, a
 * boolean and a kind. The four-argument apply always builds a context map from a Gson target. The
 * one-argument apply and accept use kind to choose both the static method and how target is cast.
 * Because target is untyped, pairing a kind with the wrong target type only fails, with
 * ClassCastException, when the callback fires.
 */
package it.mediaset.lab.login.kit;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import it.mediaset.lab.login.kit.internal.LoginKitUtils;
import it.mediaset.lab.ovp.kit.RTILabOVPKit;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.Map;

public final class KitCombiner implements Consumer, Function4, Function {

    /**
     * Read only by accept and the one-argument apply. Kind 0 in accept and kind 2 in apply are the
     * only explicit cases; every other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public KitCombiner(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments are cast by position: String, String, Optional, String. The upstream sources
        // must therefore be combined in exactly that order.
        return LoginKitUtils.buildContextMap((Gson) this.target, this.flag, (String) obj, (String) obj2, (Optional) obj3, (String) obj4);
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                RTILabLoginKit.handleIdTokenError((RTILabLoginKit) this.target, this.flag, (Throwable) obj);
                break;
            default:
                // Any kind other than 0, including 2, expects target to be an RTILabKit.
                RTILabKit.handleInitError((RTILabKit) this.target, this.flag, (Throwable) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        Object result;
        switch (kind) {
            case 2:
                result = LoginKitUtils.mergeContextMap((Map) this.target, this.flag, (Map) obj);
                break;
            default:
                // Any kind other than 2 expects target to be an RTILabOVPKit and obj to be a
                // TokenState.
                result = RTILabOVPKit.mapTokenState((RTILabOVPKit) this.target, this.flag, (TokenState) obj);
                break;
        }
        return result;
    }
}
