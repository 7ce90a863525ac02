package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.sdk.internal.Functions;

/**
 * Actions run by TokenManager: 0 follows persona events, 1 completes loadedSignal, and any other
 * mode follows logged-in states.
 */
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
                TokenManager mana = this.manager;
                // Each persona event triggers a forced refresh. Errors go to the callback, so the
                // subscription ends on the first failure.
                mana.personaEvents.flatMapCompletable(new TokenStateFunction(mana, 3)).subscribe(Functions.NO_OP, new AnalyticsCallbacks(14));

                return;
            }

            case 1: {

                TokenManager ctxLoadedSC = this.manager;
                ctxLoadedSC.loadedSignal.onComplete();
                return;
            }

            default: {
                TokenManager mg = this.manager;
                Observable tkSt = mg.loggedInStates();
                Scheduler scheduler = Schedulers.io();
                Observable observeOn = tkSt.observeOn(scheduler);

                AnalyticsCallbacks callbacks = new AnalyticsCallbacks(10);
                Observable filter = observeOn.filter(callbacks);
                // Repeated equal states are dropped, so each logged-in change is handled once.
                Observable distinct = filter.distinctUntilChanged();
                TokenStateFunction tokenS = new TokenStateFunction(mg, 5);
                Completable flatMapC = distinct.flatMapCompletable(tokenS);
                AnalyticsCallbacks loggedInStates = new AnalyticsCallbacks(14);
                flatMapC.subscribe(Functions.NO_OP, loggedInStates);

                return;
            }
        }
    }
}
