/*
 * Reads or refreshes consent state by mode. Mode 0 reads the reset flag from the default
 * preferences, 1 returns the current consent info after an age check, 2 wraps the current info in
 * a Single, and any other mode returns the kit's agree-to-all source.
 */
package it.mediaset.lab.consent.kit;

import androidx.preference.PreferenceManager;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDefer;

import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.internal.Util;

import java.util.concurrent.Callable;

public final class ConsentStateCallable implements Callable {
    public final int mode;
    public final Object target;

    public ConsentStateCallable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                return RTILabConsentKit.createAgreeToAllSource((RTILabConsentKit)this.target);
            }
            case 2: {
                return Single.just(((ConsentBridgeBaseImpl)this.target).getConsentInfo());
            }
            case 1: {
                ConsentBridgeBaseImpl consentBridgeBaseImpl = (ConsentBridgeBaseImpl)this.target;
                RTILabConsentInfo consentInfo = consentBridgeBaseImpl.getConsentInfo();
                // Consent that still has to be collected skips the age check and is returned as it
                // is.
                if (!consentInfo.isShouldCollectConsent()) {
                    long consentTimestamp = consentBridgeBaseImpl.getConsentTimestamp();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A zero timestamp counts as no stored consent and goes straight to clearing.
                    if (consentTimestamp != 0L) {
                        long elapsed = currentTimeMillis - consentTimestamp;
                        // the stored consent is kept for 180 days, or up to 360 days when entry 5 is set
                        if ((elapsed <= 15552000000L || Util.isTrue((Boolean)consentInfo.getVendorMap().get(5))) && elapsed <= 31104000000L) {
                            return Single.just(consentInfo);
                        }
                    }
                    // After clearing, the flag is stored as true, and the info is read again
                    // through a deferred mode 2 so that it reflects the cleared cache rather than
                    // the old value.
                    return consentBridgeBaseImpl.clearCache().doOnComplete(new DispatchAction(consentBridgeBaseImpl, 1)).andThen(new SingleDefer<RTILabConsentInfo>(new ConsentStateCallable(consentBridgeBaseImpl, 2)));
                }
                return Single.just(consentInfo);
            }
            case 0: 
        }
        return PreferenceManager.getDefaultSharedPreferences(((ConsentBridgeBaseImpl)this.target).context).getBoolean("consentResetDone", false);
    }
}
