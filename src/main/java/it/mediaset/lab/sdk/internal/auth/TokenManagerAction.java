/*
 * Side actions of TokenManager's startup, chosen by mode. Mode 0 starts handling persona events,
 * mode 1 completes loadedSignal, and any other mode, run after the initial load terminates, starts
 * saving logged-in states as they change.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.sdk.internal.Functions;

public final class TokenManagerAction implements Action {

    public final int mode;
    public final TokenManager manager;

    public TokenManagerAction(TokenManager tokenManager, int mode) {
        this.mode = mode;
        this.manager = tokenManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Persona changes are stored as they arrive
                // Each persona event triggers a forced refresh. Errors go to the callback, so the
                // subscription ends on the first failure.
                manager.personaEvents.flatMapCompletable(new TokenStateFunction(manager, 3)).subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));

                return;
            }

            case 1: {

                // Runs as onComplete of the startup load; TokenStateFunction mode 1 is the
                // matching error path.
                manager.loadedSignal.onComplete();
                return;
            }

            default: {
                Observable loggedInStates = manager.loggedInStates();
                Scheduler scheduler = Schedulers.io();
                // Saving runs on I/O threads. distinctUntilChanged drops a value equal, by
                // equals(), to the one before it, so a repeated state is not saved twice.
                Observable observeOn = loggedInStates.observeOn(scheduler);

                AnalyticsCallbacks callbacks = new AnalyticsCallbacks(10);
                Observable filter = observeOn.filter(callbacks);
                Observable distinct = filter.distinctUntilChanged();
                // Mode 5 falls to TokenStateFunction's default branch, which saves through storage
                // and turns save errors into completion, so one failed save does not end this
                // stream.
                TokenStateFunction saveState = new TokenStateFunction(manager, 5);
                Completable saveStates = distinct.flatMapCompletable(saveState);
                AnalyticsCallbacks errorConsumer = new AnalyticsCallbacks(14);
                saveStates.subscribe(Functions.EMPTY_ACTION, errorConsumer);

                return;
            }
        }
    }
}
