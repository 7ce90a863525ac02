/*
 * Adapts the kit to an RxJava Consumer so one class can serve as both onNext and onError
 * callbacks. Kind 0 casts each value to PermissionFlow and passes it to onPermissionFlow, and any
 * other kind casts it to Throwable for onPermissionFlowError.
 */
package it.mediaset.lab.preflight.kit;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.sdk.PermissionFlow;

public final class PermissionFlowConsumer implements Consumer {
    public final int kind;
    public final RTILabPreflightKit kit;

    public PermissionFlowConsumer(RTILabPreflightKit preflightKit, int kind) {
        this.kind = kind;
        this.kit = preflightKit;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        RTILabPreflightKit preflightKit = this.kit;
        switch (i) {
            case 0:
                RTILabPreflightKit.onPermissionFlow(preflightKit, (PermissionFlow) obj);
                return;
            default:
                RTILabPreflightKit.onPermissionFlowError(preflightKit, (Throwable) obj);
                return;
        }
    }
}
