package it.mediaset.lab.player.kit;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Error manager to keep state on errors
 *
 */

class ErrorManager {

    /**
     * Both fields stay null until they are assigned elsewhere.
     */
    public BehaviorSubject errors;
    public CallbackCompletableObserver errorObserver;

    public ErrorManager() {
    }

}
