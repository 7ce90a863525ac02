/*
 * Wraps one of several no-argument tasks as a Callable, chosen by the kind code fixed at
 * construction. Codes 0 to 3 call static helpers of RTILabOVPKit on the owner, so for those codes
 * the owner must be an RTILabOVPKit. Any other code reads the stored location, so the owner must
 * then be a SharedPrefOVPKitStorage, which is how SharedPrefOVPKitStorage.getLocation uses it with
 * kind 4.
 */
package it.mediaset.lab.ovp.kit;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Location;

import java.util.concurrent.Callable;

public final class KitCallable implements Callable {
    /**
     * Selects the branch taken in call(); it does not change after construction.
     */
    public final int kind;
    public final Object owner;

    public KitCallable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.resolveDeviceName((RTILabOVPKit) this.owner);
            case 1:
                return RTILabOVPKit.buildFeedServiceTask((RTILabOVPKit) this.owner);
            case 2:
                return RTILabOVPKit.buildApiGatewayServicesTask((RTILabOVPKit) this.owner);
            case 3:
                return RTILabOVPKit.initializeStorageAndClient((RTILabOVPKit) this.owner);
            default:
                // Reads the JSON saved under the "location" key and turns any exception, including
                // a cast or parse error, into Optional.EMPTY, so the read itself never throws.
                SharedPrefOVPKitStorage sharedPrefOVPKitStorage = (SharedPrefOVPKitStorage) this.owner;
                Optional optional;
                try {
                    String string = sharedPrefOVPKitStorage.getPreferences().getString("location", null);
                    Location location = sharedPrefOVPKitStorage.gson.fromJson(string, Location.class);
                    optional = Optional.of(location);
                } catch (Exception e) {
                    optional = Optional.EMPTY;
                }
                return optional;
        }
    }
}
