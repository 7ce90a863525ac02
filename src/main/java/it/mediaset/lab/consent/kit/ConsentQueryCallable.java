/*
 * Answers one consent query per mode for the given id: 0 checks purpose consent in CMP storage, 1
 * asks the CMP whether the purpose is enabled, and any other mode checks vendor consent in
 * storage.
 */
package it.mediaset.lab.consent.kit;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.storage.CMPStorage;

import java.util.concurrent.Callable;

public final class ConsentQueryCallable
implements Callable {
    public final int mode;
    public final int id;

    public ConsentQueryCallable(int id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                CMPStorage cmpStorage = GartetroCMP.getStorage();
                // When the CMP has no storage, the answer is false rather than an error.
                if (cmpStorage != null && cmpStorage.isVendorConsentGivenForVendorId(this.id)) return (Boolean)true;
                return (Boolean)false;
            }
            case 1: {
                return GartetroCMP.isPurposeEnabled(this.id);
            }
            case 0: {
                CMPStorage cmpStorage = GartetroCMP.getStorage();
                if (cmpStorage != null && cmpStorage.isPurposeConsentGivenForPurposeId(this.id)) return (Boolean)true;
                return (Boolean)false;
            }
        }
    }
}
