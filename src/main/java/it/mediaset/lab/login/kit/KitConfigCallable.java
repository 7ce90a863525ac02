/*
 * Defers either full initialization (kind 0) or a config re-apply (any other value) on the
 * captured RTILabLoginKit until call() runs. Checked exceptions from either method propagate out
 * of call().
 */
package it.mediaset.lab.login.kit;

import java.util.concurrent.Callable;

public final class KitConfigCallable implements Callable {

    public final int kind;
    public final RTILabLoginKit kit;
    public final RTILabLoginKitConfig config;

    public KitConfigCallable(RTILabLoginKit kit, RTILabLoginKitConfig config, int kind) {
        this.kind = kind;
        this.kit = kit;
        this.config = config;
    }

    @Override
    public final Object call() throws Exception {
        Object result;
        switch (kind) {
            case 0:
                result = kit.doInitialization(config);
                break;
            default:
                result = kit.doApplyConfig(config);
                break;
        }
        return result;
    }
}
