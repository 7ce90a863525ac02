package it.mediaset.lab.login.kit;

import java.util.Map;
import java.util.concurrent.Callable;

// Runs the RTILabLoginKit screen callback selected by kind with the given params.
public final class KitMapCallable implements Callable {

    public final int kind;
    public final RTILabLoginKit kit;
    public final Map params;

    public KitMapCallable(RTILabLoginKit kit, Map params, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.params = params;
    }

    /**
     * Any kind outside 0 to 5 falls back to the login screen, so adding a case changes what
     * unknown kinds do.
     */
    @Override
    public final Object call() {
        Object result;
        switch (kind) {
            case 0:
                result = RTILabLoginKit.onShowPurchaseScreen(kit, params);
                break;
            case 1:
                result = RTILabLoginKit.onShowEmailVerifiedScreen(kit, params);
                break;
            case 2:
                result = RTILabLoginKit.onShowResetPinScreen(kit, params);
                break;
            case 3:
                result = RTILabLoginKit.onShowVerifyEmailScreen(kit, params);
                break;
            case 4:
                result = RTILabLoginKit.onShowEditProfileScreen(kit, params);
                break;
            case 5:
                result = RTILabLoginKit.onShowHomeUserScreen(kit, params);
                break;
            default:
                result = RTILabLoginKit.onShowLoginScreen(kit, params);
                break;
        }
        return result;
    }
}
