/*
 * Holds a kit and its config so that a Callable can run one of two initialization calls later.
 * Kind 0 starts initialization with the config, and any other kind runs the step that follows
 * initialization; call returns whatever the chosen RTILabOVPKit method returns.
 */
package it.mediaset.lab.ovp.kit;

import java.util.concurrent.Callable;

// Runs an initialization step with the bound config, picked by kind.
public final class KitCallable2 implements Callable {
    public final int kind;
    public final RTILabOVPKitConfig config;
    public final RTILabOVPKit kit;

    public KitCallable2(RTILabOVPKit kit, RTILabOVPKitConfig config, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.config = config;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.initializeWithConfig(this.kit, this.config);
            default:
                return RTILabOVPKit.onInitializedWithConfig(this.kit, this.config);
        }
    }
}
