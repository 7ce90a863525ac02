/*
 * Adapts seven screen-opening methods of RTILabLoginKit to Callable, so the screen and its
 * parameters are fixed at construction and the call happens later. The params map is passed to the
 * chosen method as given and is read only when call() runs, so changes made to it before then are
 * seen.
 */
package it.mediaset.lab.login.kit;

import java.util.Map;
import java.util.concurrent.Callable;

// Runs the RTILabLoginKit screen callback selected by kind with the given params.
public final class KitMapCallable implements Callable {

    /**
     * Values 0 to 5 select purchase, email-verified, reset-pin, verify-email, edit-profile and
     * home-user. Every other value opens login.
     */
    public final int kind;
    public final RTILabLoginKit kit;
    public final Map params;

    public KitMapCallable(RTILabLoginKit kit, Map params, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.params = params;
    }

    @Override
    public final Object call() throws Exception {
        Object result;
        switch (kind) {
            case 0:
                result = kit.doShowPurchase(params);
                break;
            case 1:
                result = kit.doShowEmailVerified(params);
                break;
            case 2:
                result = kit.doShowResetPin(params);
                break;
            case 3:
                result = kit.doShowVerifyEmail(params);
                break;
            case 4:
                result = kit.doShowEditProfile(params);
                break;
            case 5:
                result = kit.doShowHomeUser(params);
                break;
            default:
                result = kit.doShowLogin(params);
                break;
        }
        return result;
    }
}
