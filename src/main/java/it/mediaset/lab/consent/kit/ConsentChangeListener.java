/*
 * Turns CMP change callbacks into Rx events: on each change, the bridge's current consent info is
 * pushed into its behavior subject, which must already exist when this fires.
 */
package it.mediaset.lab.consent.kit;

import com.gartetro.iab.GartetroCMPChangeListener;

public final class ConsentChangeListener implements GartetroCMPChangeListener {
    public final ConsentBridgeImpl bridge;

    public ConsentChangeListener(ConsentBridgeImpl consentBridgeImpl) {
        this.bridge = consentBridgeImpl;
    }

    @Override
    public final void onConsentChanged() {
        ConsentBridgeImpl consentBridgeImpl = this.bridge;
        ((ConsentBridgeBaseImpl)consentBridgeImpl).behaviorSubject.onNext(consentBridgeImpl.getConsentInfo());
    }
}
