/*
 * Wraps eight static RTILabLoginKit callbacks in one RxJava Action type, so a single class can
 * stand in for many lambdas. The constructor fixes both the kit and the callback that run() will
 * invoke.
 */
package it.mediaset.lab.login.kit;

import io.reactivex.functions.Action;

// Runs the RTILabLoginKit action selected by kind.
public final class KitActionDispatcher implements Action {
    /**
     * Values 0 to 6 map to the listed handlers. Every other value, including negatives, falls
     * through to onKitSetup.
     */
    public final int kind;
    public final RTILabLoginKit kit;

    public KitActionDispatcher(RTILabLoginKit kit, int kind) {
        this.kind = kind;
        this.kit = kit;
    }

    @Override
    public final void run() {
        // Each static handler gets the kit captured at construction as its only argument, so it
        // acts on that instance and not on any later one.
        switch (kind) {
            case 0:
                RTILabLoginKit.onDismissComplete(kit);
                break;
            case 1:
                RTILabLoginKit.onKitReady(kit);
                break;
            case 2:
                RTILabLoginKit.onDismissFinished(kit);
                break;
            case 3:
                RTILabLoginKit.onInitializeOfflineFlow(kit);
                break;
            case 4:
                RTILabLoginKit.onHeadersReady(kit);
                break;
            case 5:
                RTILabLoginKit.onStopUserRefreshTask(kit);
                break;
            case 6:
                RTILabLoginKit.performLogout(kit);
                break;
            default:
                RTILabLoginKit.onKitSetup(kit);
                break;
        }
    }
}
