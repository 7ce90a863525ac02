/*
 * Runs one CMP UI call per mode: 0 opens the cookie policy, 1 the preferences and 2 asks for
 * consent, each on an Activity target. Any other mode initializes the kit's consent bridge.
 */
package it.mediaset.lab.consent.kit;

import android.app.Activity;

import com.gartetro.iab.GartetroCMP;

public final class ConsentUiRunnable
implements Runnable {
    public final int mode;
    public final Object target;

    public ConsentUiRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // This throws IllegalStateException if a consent handler is already registered, so
                // it can succeed only once.
                RTILabConsentKit.runInitialize((RTILabConsentKit)this.target);
                return;
            }
            case 2: {
                GartetroCMP.askConsent((Activity)this.target);
                return;
            }
            case 1: {
                GartetroCMP.openPreferences((Activity)this.target);
                return;
            }
            case 0: 
        }
        GartetroCMP.openCookiePolicy((Activity)this.target);
    }
}
