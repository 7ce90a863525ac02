package it.mediaset.lab.consent.kit;

import java.util.concurrent.Callable;

/**
 * Mode 0 gives the vendor consent source, mode 1 the purpose consent source, mode 2 the purpose
 * enabled source; each defers the ready check to subscription.
 */
public final class ConsentStatusCallable implements Callable {
    public final int mode;
    public final RTILabConsentKit kit;
    public final int id;

    public ConsentStatusCallable(RTILabConsentKit kit, int id, int mode) {
        this.mode = mode;
        this.kit = kit;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return RTILabConsentKit.createVendorConsentSource(this.kit, this.id);
            case 1:
                return RTILabConsentKit.createPurposeConsentSource(this.kit, this.id);
            default:
                return RTILabConsentKit.createPurposeEnabledSource(this.kit, this.id);
        }
    }
}
