/*
 * Wraps one of two completion callbacks on a kit as an RxJava Action: kind 0 reacts to the
 * location subscription finishing, and any other kind reacts to initialization finishing. run
 * takes no input and returns nothing, so all the work lies in the called RTILabOVPKit method.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Action;

// Runs a completion step on the bound kit, picked by kind.
public final class KitAction implements Action {
    public final int kind;
    public final RTILabOVPKit kit;

    public KitAction(RTILabOVPKit kit, int kind) {
        this.kind = kind;
        this.kit = kit;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                RTILabOVPKit.onLocationSubscribed(this.kit);
                return;
            default:
                RTILabOVPKit.onInitializedComplete(this.kit);
                return;
        }
    }
}
