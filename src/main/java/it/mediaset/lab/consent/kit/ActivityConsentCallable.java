/*
 * Chooses which consent screen to build for an Activity, by mode: 0 shows the cookie policy, 1
 * shows the editable notice, and any other value asks for consent. Each branch runs the kit's
 * readiness check, so when this is wrapped in a deferred Completable the check happens at
 * subscription.
 */
package it.mediaset.lab.consent.kit;

import android.app.Activity;

import java.util.concurrent.Callable;

public final class ActivityConsentCallable implements Callable {
    public final int mode;
    public final RTILabConsentKit kit;
    public final Activity activity;

    public ActivityConsentCallable(RTILabConsentKit kit, Activity activity, int mode) {
        this.mode = mode;
        this.kit = kit;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // Mode 0 has no body, so it leaves the switch and reaches the cookie-policy return below.
        switch (this.mode) {
            default: {
                return RTILabConsentKit.createAskConsentSource(this.kit, this.activity);
            }
            case 1: {
                return RTILabConsentKit.createEditConsentSource(this.kit, this.activity);
            }
            case 0: 
        }
        return RTILabConsentKit.createCookiePolicySource(this.kit, this.activity);
    }
}
