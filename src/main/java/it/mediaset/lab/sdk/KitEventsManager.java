/*
 * Maps each kit event to the completables listening for it, and turns an event into one
 * completable that finishes when all of its listeners do. Logging out is the only event handled.
 */
package it.mediaset.lab.sdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class KitEventsManager implements KitEventsManagerI {

    public final Map<Event, List<CompletableSource>> eventListeners;

    {
        eventListeners = Collections.synchronizedMap(new HashMap<Event, List<CompletableSource>>());
    }

    @Override
    public final Completable onUserLoggingOut() {
        return handleEvent(Event.USER_LOGGING_OUT);
    }

    private Completable handleEvent(Event eventType) {
        final List<CompletableSource> listeners = eventListeners.get(eventType);
        // No entry, or an empty list, yields an already completed result.
        if (listeners == null || listeners.isEmpty()) {
            return Completable.complete();
        } else {
            return Completable.merge(listeners);
        }
    }
}
