/*
 * Contract exposing the user-logging-out event as a Completable, with one event type.
 */
package it.mediaset.lab.sdk;

import io.reactivex.Completable;

public interface KitEventsManagerI {

    enum Event {
        USER_LOGGING_OUT
    }

    Completable onUserLoggingOut();
}
