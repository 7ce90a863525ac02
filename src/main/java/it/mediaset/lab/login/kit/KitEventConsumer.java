/*
 * Forwards each item from an RxJava stream to the kit: mode 0 passes it on as a Boolean app
 * status, and any other mode passes it on as a screen-set event.
 */
package it.mediaset.lab.login.kit;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.login.kit.internal.screenset.ScreenSetEvent;

public final class KitEventConsumer implements Consumer {

    public final int mode;
    public final RTILabLoginKit kit;

    public KitEventConsumer(RTILabLoginKit kit, int mode) {
        this.mode = mode;
        this.kit = kit;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The casts are unchecked, so an item whose type does not match the mode throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                kit.handleAppStatus((Boolean) o);
                break;
            default:
                kit.doHandleScreenSetEvent((ScreenSetEvent) o);
                break;
        }
    }
}
