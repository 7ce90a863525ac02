/*
 * Runs a side effect after a stream completes, by mode. Modes 0 and 1 store the bridge's consent
 * flag as false or true, and any other mode registers the kit's consent observers after setup has
 * applied its config.
 */
package it.mediaset.lab.consent.kit;

import io.reactivex.functions.Action;

public final class DispatchAction implements Action {
    public final int mode;
    public final Object target;

    public DispatchAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                RTILabConsentKit.runSetupObservers((RTILabConsentKit)this.target);
                return;
            }
            case 1: {
                ((ConsentBridgeBaseImpl)this.target).storeConsentFlag(true);
                return;
            }
            case 0: 
        }
        ((ConsentBridgeBaseImpl)this.target).storeConsentFlag(false);
    }
}
