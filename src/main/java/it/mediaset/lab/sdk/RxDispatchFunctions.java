/*
 * Packs several small Rx callbacks into one object: accept logs a connectivity value, apply maps
 * it to a network event, and test filters personas or web view events by kind.
 */
package it.mediaset.lab.sdk;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.internal.NetworkStateEvent;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.widget.kit.internal.WidgetWebViewInternalEvent;

/**
 * Small Rx callbacks of the SDK in one class; kind selects the role:
 * 0 logs a connectivity change, 1 maps connectivity to a {@link NetworkStateEvent},
 * 16 keeps the non-admin (additional) personas, 27 waits for a web page to finish loading.
 */
public final class RxDispatchFunctions implements Consumer, Function, Predicate {
    /**
     * Only test reads kind; accept and apply act the same for every value of it.
     */
    public final int kind;
    public final Object target;

    public RxDispatchFunctions(int kind) {
        this(null, kind);
    }

    public RxDispatchFunctions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Logs any value, null included, under the tag shown; a true value prints "connected: true".
     */
    @Override
    public void accept(Object obj) {
        // kind 0
        Log.d("NetworkStateObservable", "connected: " + obj);
    }

    /**
     * Only Boolean.TRUE gives a "connection" event; false, null or any other object gives
     * "noConnection".
     */
    @Override
    public Object apply(Object obj) {
        // kind 1
        return NetworkStateEvent.create(Boolean.TRUE.equals(obj) ? "connection" : "noConnection");
    }

    @Override
    public boolean test(Object obj) {
        // Kind 16 needs a Personas and every other kind a WidgetWebViewInternalEvent, or the cast
        // throws ClassCastException; a null eventType fails the check rather than throwing.
        switch (kind) {
            case 16:
                return !((Personas) obj).isAdmin();
            case 27:
            default:
                return "pageFinished".equals(((WidgetWebViewInternalEvent) obj).eventType());
        }
    }
}
