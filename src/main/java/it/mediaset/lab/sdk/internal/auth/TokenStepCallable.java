/*
 * Deferred steps of TokenManager, built only when subscribed and chosen by mode. Mode 0 loads the
 * stored state, starts following logged-in states once the load terminates, and publishes the
 * loaded state. Mode 1 waits for loadedSignal and then runs mode 2. Other modes read the latest
 * state out of stateSubject. Deferral matters here, because mode 2 reads the subject at
 * subscription time, not at construction.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoAfterTerminate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.Optional;

import java.util.concurrent.Callable;

public final class TokenStepCallable implements Callable {
    public final int mode;
    public final TokenManager manager;


    public TokenStepCallable(TokenManager tokenManager, int mode) {
        this.mode = mode;
        this.manager = tokenManager;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                SingleDefer load = manager.storage.loadTokenState();
                TokenManagerAction followLoggedInStates = new TokenManagerAction(manager, 2);
                // SingleDoAfterTerminate runs TokenManagerAction mode 2 after the load succeeds or
                // fails, so saving logged-in states starts either way.
                SingleDoAfterTerminate terminate = new SingleDoAfterTerminate(load, followLoggedInStates);
                TokenStateFunction publishState = new TokenStateFunction(manager, 2);
                return new SingleFlatMapCompletable(terminate, publishState);
            }

            case 1: {
                Completable loadedSignal = manager.loadedSignal;
                TokenStepCallable currentState = new TokenStepCallable(manager, 2);
                // SingleDefer makes the subject read happen after loadedSignal completes; an eager
                // read would capture the value from before loading.
                return loadedSignal.andThen(new SingleDefer(currentState));
            }
            default: {
                TokenState tokenState;
                BehaviorSubject behaviorSubject = manager.stateSubject;
                // With no value yet, the result is an empty Optional, not an error.
                if (behaviorSubject.hasValue() && behaviorSubject.getValue() != null) {
                    Pair statePair = (Pair) behaviorSubject.getValue();
                    tokenState = (TokenState) ((Optional) statePair.first).orElse(null);
                } else {
                    tokenState = null;
                }
                return Single.just(Optional.ofNullable(tokenState));

            }
        }
    }
}
