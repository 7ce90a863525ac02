/*
 * Runs one of two RTILabLoginKit setup steps as a plain Runnable: kind 0 registers handlers, and
 * any other value creates storages.
 */
package it.mediaset.lab.login.kit;

public final class KitRunDispatcher implements Runnable {

    public final int kind;
    public final RTILabLoginKit kit;

    public KitRunDispatcher(RTILabLoginKit kit, int kind) {
        this.kind = kind;
        this.kit = kit;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                kit.registerHandlers();
                break;
            default:
                kit.createStorages();
                break;
        }
    }
}
