/*
 * Keeps the current authentication state and validates tokens. The constructor waits for the
 * provider's startup completable, then loads the stored state on an I/O thread, publishes it and
 * completes loadedSignal; only after that does it start following persona events. resumeOnLogin's
 * source waits on loadedSignal before it reads the latest value of stateSubject. checkTokenData
 * and checkState test token data in a fixed order and report the first reason that fails.
 * verifyState chooses between these checks by whether the state carries a user UID or only a
 * client id.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.login.kit.KitFlagFunction;
import it.mediaset.lab.sdk.internal.Util;

public class TokenManager {

    /**
     * Loaded once at startup (TokenStepCallable mode 0) and written by TokenStateFunction's
     * default save branch.
     */
    public final UserStateStorage storage;
    public final Single tokenSingle;
    /**
     * Used only by verifyState for client-only states, where it is subscribed on an I/O thread and
     * flat-mapped into TokenValidator.
     */
    public final Single clientSingle;
    public final Single refreshSingle;
    public final Observable personaEvents;
    public final Observable stateEvents;
    public final boolean keepLoggedIn;
    /**
     * Completes when the initial load finishes, or fails with the load error. As a
     * CompletableSubject it replays that terminal event to subscribers that arrive later, so
     * resumeOnLogin works before or after loading.
     */
    public final CompletableSubject loadedSignal = CompletableSubject.create();
    public Single tokenDataSingle;
    public final Object lock = new Object();
    public int retryCount;
    /**
     * Holds Pairs whose first element is an Optional TokenState, as TokenStepCallable mode 2 reads
     * them. Being a BehaviorSubject, it hands the latest value to each new subscriber.
     */
    public final BehaviorSubject stateSubject = BehaviorSubject.create();

    public TokenManager(AuthHelpersProvider helpersProvider, boolean keepLoggedIn) {
        this.storage = helpersProvider.getTokenStateStorage();
        this.tokenSingle = helpersProvider.getTokenSingle();
        this.clientSingle = helpersProvider.getDeferredState();
        this.refreshSingle = helpersProvider.getOptionalSingle();
        this.personaEvents = helpersProvider.personaEvents();
        this.stateEvents = helpersProvider.getEvents();
        this.keepLoggedIn = keepLoggedIn;
        // andThen builds the load step only after the provider's completable finishes. The work
        // runs on an I/O thread and delivers its result on the main thread.
        Completable loading = helpersProvider.getCompletable()
                .andThen(new CompletableDefer(new TokenStepCallable(this, 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Once loading has terminated, persona events are followed; the loaded signal reports the outcome
        Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // In CompletablePeek's argument order, the only non-empty hook is onAfterTerminate.
        // Persona events are therefore followed only after the subscriber below has completed or
        // failed loadedSignal.
        new CompletablePeek(loading, emptyConsumer, emptyConsumer, emptyAction, emptyAction,
                new TokenManagerAction(this, 0), emptyAction)
                .subscribe(new TokenManagerAction(this, 1), new TokenStateFunction(this, 1));
    }


    /**
     * Checks the token data of the given state, its expiration and its persona fields.
     */
    public static TokenCheckResult checkState(TokenState tokenState) {
        // Sid and beToken are checked first, and a failure there is returned unchanged. For
        // example, a state with no sid reports MISSING_SID even if it is also expired.
        TokenCheckResult result = checkTokenData(tokenState.tokenData());

        if (!result.isValid()) {
            return result;
        }

        // The test is strictly less-than. With beTokenDuration 1000 and the clock at 2000 the
        // result is EXPIRED, while equal values pass.
        long currentMillis = System.currentTimeMillis();
        long tokenExpiration = Util.unboxLong(tokenState.tokenData().beTokenDuration());
        if (tokenExpiration < currentMillis) {
            return TokenCheckResult.ofReason(TokenInvalidReason.EXPIRED);
        }

        // The order sets the reported reason: an empty personaId wins over a null persona, which
        // wins over a null or empty personas list.
        if (TextUtils.isEmpty(tokenState.tokenData().personaId())) {
            return TokenCheckResult.ofReason(TokenInvalidReason.MISSING_PERSONA_ID);
        }

        if (tokenState.tokenData().persona() == null) {
            return TokenCheckResult.ofReason(TokenInvalidReason.MISSING_PERSONA);
        }

        if (tokenState.tokenData().personas() == null || tokenState.tokenData().personas().isEmpty()) {
            return TokenCheckResult.ofReason(TokenInvalidReason.EMPTY_PERSONAS_LIST);
        }


        return new AutoValue_TokenCheckResult(Boolean.TRUE, null);
    }

    /**
     * Checks only that values are present: null data, then an empty sid, then an empty beToken.
     * TextUtils.isEmpty treats null and "" alike, and caToken, expiry and personas are not
     * examined here.
     */
    public static TokenCheckResult checkTokenData(TokenData tokenData) {
        if (tokenData == null) {
            return TokenCheckResult.ofReason(TokenInvalidReason.MISSING_TOKEN_DATA);
        }

        if (TextUtils.isEmpty(tokenData.sid())) {
            return TokenCheckResult.ofReason(TokenInvalidReason.MISSING_SID);
        }
        if (TextUtils.isEmpty(tokenData.beToken())) {
            return TokenCheckResult.ofReason(TokenInvalidReason.MISSING_BE_TOKEN);
        }
        return new AutoValue_TokenCheckResult(Boolean.TRUE, null);
    }

    /**
     * Returns nothing. A null state, or one lacking a user UID or token data, is ignored.
     */
    public static void readTokens(TokenState tokenState) {
        if (tokenState != null && tokenState.userUID() != null && tokenState.tokenData() != null) {
            tokenState.tokenData().caToken();
            tokenState.tokenData().beToken();
        }
    }

    /**
     * Raised by TokenStateFunction mode 0 when no state is present.
     */
    public static class MissingLoggedTokenException extends Exception {
    }

    /**
     * A user UID takes precedence, and such states get the full checkState. Client-only states are
     * validated by TokenValidator against clientSingle's value, and blockingGet holds the calling
     * thread until that Single resolves, so a call from the main thread would block it. A state
     * with neither id gives UNKNOWN.
     */
    public final TokenCheckResult verifyState(TokenState postLoginState) {
        if (postLoginState.userUID() != null) {
            return checkState(postLoginState);
        } else if (postLoginState.clientId() != null) {
            Single clientIdSource = this.clientSingle
                    .subscribeOn(Schedulers.io());
            TokenValidator tokenValidator = new TokenValidator(this, postLoginState);
            Single source = new SingleFlatMap(clientIdSource, tokenValidator);
            return (TokenCheckResult) source.blockingGet();
        } else {
            return TokenCheckResult.ofReason(TokenInvalidReason.UNKNOWN);
        }
    }


    /**
     * The source is deferred, so the current state is read only after loadedSignal completes
     * (TokenStepCallable mode 1). On any error, KitFlagFunction, built with forceRefresh, supplies
     * the replacement Single.
     */
    public final SingleResumeNext resumeOnLogin(boolean forceRefresh) {
        TokenStepCallable createSource = new TokenStepCallable(this, 1);
        SingleDefer source = new SingleDefer(createSource);
        KitFlagFunction fallbackFunction = new KitFlagFunction(forceRefresh, 4);
        return new SingleResumeNext(source, fallbackFunction);
    }


    /**
     * Filters and maps each stateSubject value with AuthFlowFunction modes 19 and 20. A new
     * subscriber first receives the current value, if it passes the filter.
     */
    public final Observable loggedInStates() {
        AuthFlowFunction predicate = new AuthFlowFunction(19);
        Observable source = stateSubject
                .filter(predicate);
        AuthFlowFunction mapper = new AuthFlowFunction(20);
        return source.map(mapper);
    }

}
