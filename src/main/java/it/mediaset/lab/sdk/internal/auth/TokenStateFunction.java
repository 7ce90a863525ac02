/*
 * Callbacks for TokenManager's reactive chains, chosen by mode. As a Consumer, mode 1 forwards a
 * load error to loadedSignal, and other modes publish a state. As a Function, mode 0 turns a
 * stored state into a refresh result, mode 2 publishes the loaded state, mode 3 handles a persona
 * event with a forced refresh, and other modes save a state. The publish and save branches swallow
 * their errors, so long-lived subscriptions keep running.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Functions;

public final class TokenStateFunction implements Function, Consumer {
    public final TokenManager manager;
    public final int mode;

    public TokenStateFunction(TokenManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void accept(Object input) {
        switch (this.mode) {
            case 1: {
                // Failing loadedSignal makes resumeOnLogin's waiting source receive the load
                // error, which then goes to its fallback function.
                Throwable error = (Throwable) input;
                this.manager.loadedSignal.onError(error);
                break;
            }

            default: {
                TokenState state = (TokenState) input;
                Optional optional = Optional.of(state);
                Boolean flag = Boolean.TRUE;
                TokenManager tokenManager = this.manager;
                // TokenStateSaver gets the state wrapped as present with flag TRUE, the same
                // arguments that apply mode 2 uses.
                TokenStateSaver saver = new TokenStateSaver(tokenManager, optional, flag);
                // Publishes the state; only if that fails are its tokens read (TokenValidator.accept).
                new CompletableFromRunnable(saver).subscribe(Functions.EMPTY_ACTION, new TokenValidator(tokenManager, state));
                break;
            }

        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.mode) {
            case 0: {
                Optional optional = (Optional) input;
                // An empty optional fails with MissingLoggedTokenException before any check runs.
                TokenState state = (TokenState) optional.orElse(null);
                Single source;

                if (state == null) {
                    source = Single.error(new TokenManager.MissingLoggedTokenException());
                } else {
                    // verifyState may block on clientSingle when the state has only a client id.
                    TokenCheckResult tokenCheck = manager.verifyState(state);
                    // Only a logged-in state with no token data fails outright. Any other result,
                    // valid or not, goes on to a refresh whose value is flat-mapped through
                    // AuthResultFunction holding the check result. For example, a UID state with
                    // null tokenData errors, while an expired one is refreshed.
                    if (state.userUID() != null && !tokenCheck.isValid() && tokenCheck.error() != null && tokenCheck.error().reason == TokenInvalidReason.MISSING_TOKEN_DATA) {
                        source = Single.error(tokenCheck.error());
                    } else {
                        TokenRefreshStep refresher = new TokenRefreshStep(manager, null, 0);
                        SingleDefer tokenStateSingle = new SingleDefer(refresher);
                        AuthResultFunction function = new AuthResultFunction(tokenCheck, 1);
                        source = new SingleFlatMap(tokenStateSingle, function);
                    }
                }
                return source;
            }

            case 2: {
                Optional optional = (Optional) input;
                TokenState state = (TokenState) optional.orElse(null);

                // The loaded state may be absent; readTokens ignores null.
                TokenManager.readTokens(state);
                TokenStateSaver saver = new TokenStateSaver(manager, optional, Boolean.TRUE);
                CompletableFromRunnable publish = new CompletableFromRunnable(saver);
                Predicate predicate = io.reactivex.internal.functions.Functions.alwaysTrue();
                // alwaysTrue turns any publish error into completion, so publishing cannot fail
                // the startup load.
                return new CompletableOnErrorComplete(publish, predicate);
            }

            case 3: {
                PersonaEvent event = (PersonaEvent) input;
                // Each persona event forces a refresh. If AuthFlowFunction 21 filters the result
                // out, the Maybe is empty and the Completable finishes without calling
                // AuthChainFunction.
                SingleResumeNext resumed = manager.resumeOnLogin(true);
                AuthFlowFunction predicate = new AuthFlowFunction(21);
                MaybeFilterSingle filtered = new MaybeFilterSingle(resumed, predicate);
                AuthFlowFunction transform = new AuthFlowFunction(9);
                MaybeMap mapped = new MaybeMap(filtered, transform);
                AuthChainFunction onSuccess = new AuthChainFunction(3, manager, event);
                return new MaybeFlatMapCompletable(mapped, onSuccess);

            }

            default: {
                Optional optional = (Optional) input;
                TokenExpiryAction onSaved = new TokenExpiryAction(manager, optional, 1);
                // get() requires a present optional. After a successful save, TokenExpiryAction
                // mode 1 reads the tokens; after a failed one, TokenPredicate mode 1 reads them
                // and returns true, so the error becomes completion.
                Completable save = manager.storage.saveTokenState((TokenState) optional.get()).doOnComplete(onSaved);
                TokenPredicate predicate = new TokenPredicate(manager, optional, 1);
                return new CompletableOnErrorComplete(save, predicate);
            }

        }
    }
}
