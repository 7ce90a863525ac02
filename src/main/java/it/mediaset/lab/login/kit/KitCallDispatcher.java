/*
 * Adapts seven static RTILabLoginKit factory calls to Callable. call() returns whatever the chosen
 * method builds, unchanged, and nothing runs until call() is invoked.
 */
package it.mediaset.lab.login.kit;

import java.util.concurrent.Callable;

// Runs the RTILabLoginKit callable selected by kind.
public final class KitCallDispatcher implements Callable {

    /**
     * Values 0 to 5 pick the listed methods. Any other value runs createStartupTask, so a mistyped
     * kind starts the startup path instead of failing.
     */
    public final int kind;
    public final RTILabLoginKit kit;

    public KitCallDispatcher(RTILabLoginKit kit, int kind) {
        this.kind = kind;
        this.kit = kit;
    }

    @Override
    public final Object call() {
        Object result;
        switch (kind) {
            case 0:
                result = RTILabLoginKit.onFetchCurrentAccountEvent(kit);
                break;
            case 1:
                result = RTILabLoginKit.onOpenPersonaManagerActivity(kit);
                break;
            case 2:
                result = RTILabLoginKit.onShowCompleteRegistrationScreen(kit);
                break;
            case 3:
                result = RTILabLoginKit.createUserInfoTask(kit);
                break;
            case 4:
                result = RTILabLoginKit.createSessionTask(kit);
                break;
            case 5:
                result = RTILabLoginKit.createAccountTask(kit);
                break;
            default:
                result = RTILabLoginKit.createStartupTask(kit);
                break;
        }
        // The result is returned as an untyped Object, so the caller must cast it to the type the
        // chosen method produces.
        return result;
    }
}
