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

/**
 * Builds deferred sources for TokenManager. Mode 0 loads from storage, mode 1 waits for loading
 * and then reads the state, and any other mode reads stateSubject.
 */
public final class TokenStepCallable implements Callable {
    public final int mode;
    public final TokenManager mg;


    public TokenStepCallable(TokenManager tokenManager, int mode) {
        this.mode = mode;
        this.mg = tokenManager;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                TokenManager tokenManager = this.mg;

                SingleDefer tManager = tokenManager.storage.loadTokenState();
                TokenManagerAction manager2 = new TokenManagerAction(tokenManager, 2);
                // The action runs after the load terminates, success or error, and starts
                // following logged-in states.
                SingleDoAfterTerminate terminate = new SingleDoAfterTerminate(tManager, manager2);
                TokenStateFunction tokenManager3 = new TokenStateFunction(tokenManager, 2);
                return new SingleFlatMapCompletable(terminate, tokenManager3);
            }

            case 1: {
                TokenManager tkn = this.mg;
                Completable observableC = tkn.loadedSignal;
                TokenStepCallable tm = new TokenStepCallable(tkn, 2);
                // Waiting on loadedSignal keeps callers from reading the subject before the stored
                // state is published.
                return observableC.andThen(new SingleDefer(tm));
            }
            default: {
                TokenManager m = this.mg;
                TokenState tokenState;
                BehaviorSubject behaviorSubject = m.stateSubject;
                // Gives an empty Optional when the subject has no value yet or holds none.
                if (behaviorSubject.hasValue() && behaviorSubject.getValue() != null) {
                    Pair tkStateS = (Pair) behaviorSubject.getValue();
                    tokenState = (TokenState) ((Optional) tkStateS.first).orElse(null);
                } else {
                    tokenState = null;
                }
                return Single.just(Optional.ofNullable(tokenState));

            }
        }
    }
}
