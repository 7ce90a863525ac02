/*
 * Bundles many small RxJava callbacks for the login flow into one class, where the kind field
 * picks the behaviour inside each interface method. Function kinds turn account events into token
 * steps and then into auth status results, attach additional user data to them, and map failures
 * to anonymous statuses with a category. Consumer kinds publish the resulting UserEvent and
 * complete one-shot CompletableSubjects that other steps wait on; the default Consumer kind opens
 * a fresh pending completion. Predicate and BiPredicate kinds filter and de-duplicate token states
 * and OTTInfo values.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEvent;
import it.mediaset.lab.sdk.model.UserEventException;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.util.Objects;

public final class AuthFlowHandler implements Function, Consumer, Predicate, BiPredicate {
    /**
     * Selects the branch in accept, apply and both test methods; a kind with no case in a method
     * falls to that method's default branch.
     */
    public final int kind;
    public final AuthUserInfoManager manager;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            // Any exception forces an ANONYMOUS event with the exception attached; otherwise the
            // state follows the account event and carries the signature and segmentation info.
            case 1: {
                AuthStatusResult authStatusResult = (AuthStatusResult) obj;
                AccountEvent accountEvent = authStatusResult.accountEvent();
                UserEventException exception = authStatusResult.userEventException();
                UserEvent.State state = UserEvent.State.ANONYMOUS;
                UserEvent userEvent;
                if (exception != null) {
                    userEvent = UserEvent.createWithException(state, accountEvent.getProfile(), exception);
                } else {
                    userEvent = UserEvent.createLoggedIn(accountEvent.getState() != AccountEvent.State.ANONYMOUS ? UserEvent.State.LOGGED_IN
                            : state, accountEvent.getProfile(), accountEvent.getLastProfileChangedSignature(),
                            authStatusResult.segmentationInfo());
                }
                boolean forceNotify = accountEvent.getForceDispatchUserEvent();
                AuthUserInfoManager authUserInfoManager = this.manager;
                BehaviorSubject behaviorSubject = authUserInfoManager.stateSubject;
                // getValue is null until the subject has received its first event.
                UserEvent lastEvent = (UserEvent) behaviorSubject.getValue();
                // Publishes only on a real change: no earlier event, a different state, a previous
                // non-null user that differs, a different exception instance (compared by
                // reference), or a forced dispatch. Example: two LOGGED_IN events for equal users
                // with no exception are dropped unless forceDispatchUserEvent is set.
                if (lastEvent == null || lastEvent.state() != userEvent.state()
                        || lastEvent.user() != null && !lastEvent.user().equals(userEvent.user()) || lastEvent.exception() != userEvent.exception() || forceNotify) {
                    behaviorSubject.onNext(userEvent);
                }
                // The signature is emitted on every call, even when the event itself was
                // suppressed above.
                authUserInfoManager.signatures.onNext(Optional.of(userEvent.signature()));
                CompletableSubject completableSubject = authUserInfoManager.completion;
                // Releases whoever waits on the pending completion; the hasComplete check stops a
                // second status from completing it again.
                if (completableSubject != null && !completableSubject.hasComplete()) {
                    authUserInfoManager.completion.onComplete();
                }
                return;
            }
            case 6: {
                CompletableSubject authStatusReceived = this.manager.authStatusReceived;
                if (authStatusReceived != null && !authStatusReceived.hasComplete()) {
                    authStatusReceived.onComplete();
                }
                return;
            }
            // The user-data loads in apply kinds 0 and 14 wait on this subject before they start.
            case 17: {
                CompletableSubject accountEventReceived = this.manager.accountEventReceived;
                if (accountEventReceived != null && !accountEventReceived.hasComplete()) {
                    accountEventReceived.onComplete();
                }
                return;
            }
            // A completion is replaced only when absent or already completed, so a pending one
            // keeps its subscribers.
            default: {
                CompletableSubject completion = manager.completion;
                if (completion == null || completion.hasComplete()) {
                    manager.completion = CompletableSubject.create();
                }
                return;
            }
        }
    }

    public AuthFlowHandler(AuthUserInfoManager authUserInfoManager, int kind) {
        this.kind = kind;
        this.manager = authUserInfoManager;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            // Attaches additional user data to an auth status and emits the result built by
            // AuthResultFunction, or an anonymous MISSING_USER_INFO status on failure.
            case 0: {
                AuthStatusResult authStatusResult = (AuthStatusResult) obj;
                AccountEvent accountEvent = authStatusResult.accountEvent();
                UserEventException exception = authStatusResult.userEventException();
                AuthUserInfoManager authUserInfoManager = this.manager;
                Single userDataSingle;
                if (accountEvent.getState() != AccountEvent.State.ANONYMOUS && exception == null) {
                    // Example: forceSyntheticRefresh true with forceSegmentationRefresh false
                    // still forces the reload.
                    boolean forceRefresh = authStatusResult.forceSyntheticRefresh() || accountEvent.getForceSegmentationRefresh();
                    // The load is deferred, so it is built and started only after
                    // accountEventReceived completes.
                    Single loaded = authUserInfoManager.accountEventReceived.andThen(new SingleDefer(new AdditionalUserDataLoader(authUserInfoManager, forceRefresh)));
                    SingleMap mapped = new SingleMap(loaded, new AuthFlowFunction(12));
                    SingleDoOnError withErrorHandler = new SingleDoOnError(mapped, new AnalyticsCallbacks(14));
                    // A load error first reaches AnalyticsCallbacks kind 14, then kind 16 turns it
                    // into an empty Optional unless propagateUserDataErrors is set, in which case
                    // it falls through to the MISSING_USER_INFO fallback below.
                    userDataSingle = new SingleResumeNext(withErrorHandler, new AuthFlowHandler(authUserInfoManager, 16));
                } else {
                    // Anonymous users and failed statuses reload only when segmentation refresh is
                    // forced and there is no exception.
                    boolean refreshUserData = accountEvent.getForceSegmentationRefresh() && exception == null;
                    AdditionalUserDataManager additionalUserDataManager = authUserInfoManager.userDataManager;
                    // Uses only the current value of the user-data stream; an empty or failing
                    // stream counts as FALSE.
                    Single enabled = additionalUserDataManager.userDataObservable.firstOrError().onErrorReturnItem(Boolean.FALSE);
                    SingleFlatMap fetched = new SingleFlatMap(enabled, new UserDataCombiner(additionalUserDataManager, refreshUserData, false, false));
                    // Any failure in this branch yields empty additional user data instead of an
                    // error.
                    Single userData = new SingleFlatMap(fetched, new UserDataFunction(additionalUserDataManager, 2)).onErrorReturnItem(AdditionalUserData.empty());
                    userDataSingle = new SingleMap(userData, new AuthFlowFunction(11));
                }
                return new SingleMap(userDataSingle, new AuthResultFunction(authStatusResult, 0)).toObservable().onErrorResumeNext(new AuthFlowHandler(authUserInfoManager, 10));
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                // Example: a TokenInconsistentError gives TOKEN_INCONSISTENT; any other throwable,
                // even an unrelated one, is reported as TOKEN_OLD.
                UserEventException.Category category = throwable instanceof TokenMissingError
                        ? UserEventException.Category.TOKEN_MISSING
                        : throwable instanceof TokenInconsistentError ? UserEventException.Category.TOKEN_INCONSISTENT
                        : UserEventException.Category.TOKEN_OLD;
                return this.manager.anonymousAuthStatus(category, throwable);
            }
            // Picks the token step from the account event, testing in order: anonymous, token
            // state with usable data, token state without data or with forced persona selection,
            // and no token state.
            case 5: {
                AccountEvent accountEvent = (AccountEvent) obj;
                AuthUserInfoManager authUserInfoManager = this.manager;
                TokenManager tokenManager = authUserInfoManager.tokenManager;
                Observable observable;
                if (accountEvent.getState() == AccountEvent.State.ANONYMOUS) {
                    Completable completable = new CompletableDefer(new TokenRefreshStep(tokenManager, null, 1));
                    AutoValue_AuthStatusResult.Builder builder = new AutoValue_AuthStatusResult.Builder();
                    builder.forceSyntheticRefresh = Boolean.FALSE;
                    builder.accountEvent = accountEvent;
                    observable = completable.andThen(Observable.just(builder.build())).serialize();
                } else if (accountEvent.getTokenState() != null) {
                    // The existing state is refreshed and the result asks for a synthetic refresh;
                    // failures become TOKEN_INVALID.
                    if (accountEvent.getTokenState().tokenData() != null && !accountEvent.getForceSelectPersona()) {
                        TokenState tokenState = accountEvent.getTokenState();
                        Completable completable = new CompletableDefer(new TokenRefreshStep(tokenManager, tokenState, 1));
                        AutoValue_AuthStatusResult.Builder builder = new AutoValue_AuthStatusResult.Builder();
                        builder.accountEvent = accountEvent;
                        builder.forceSyntheticRefresh = Boolean.TRUE;
                        observable = completable.andThen(Observable.just(builder.build())).onErrorResumeNext(new AuthFlowHandler(authUserInfoManager, 11));
                    } else {
                        // The kind 4 step produces the value that TokenToAuthStatusMapper kind 1
                        // maps; failures become MISSING_TOKEN_DATA.
                        TokenState tokenState = accountEvent.getTokenState();
                        SingleDefer defer = new SingleDefer(new TokenRefreshStep(tokenManager, tokenState, 4));
                        observable = new SingleFlatMapObservable(defer, new TokenToAuthStatusMapper(accountEvent, 1)).onErrorResumeNext(new AuthFlowHandler(authUserInfoManager, 15));
                    }
                } else {
                    if (accountEvent.getProfile() != null) {
                        accountEvent.getProfile().uid();
                    }
                    // The login state is resumed and processed by TokenStateFunction;
                    // AuthFlowFunction kind 2 handles errors, and what still fails is classified
                    // by kind 2 of this class.
                    SingleResumeNext resumed = tokenManager.resumeOnLogin(false);
                    SingleFlatMap flatMapped = new SingleFlatMap(resumed, new TokenStateFunction(tokenManager, 0));
                    SingleResumeNext recovered = new SingleResumeNext(flatMapped, new AuthFlowFunction(2));
                    observable = new SingleFlatMapObservable(recovered, new TokenToAuthStatusMapper(accountEvent, 0)).onErrorResumeNext(new AuthFlowHandler(authUserInfoManager, 2));
                }
                return observable;
            }
            case 8: {
                // Reloads user data when the backend token changes for the same persona: skip(1)
                // ignores the first distinct state so subscribing alone does not reload, kind 4
                // keeps only valid states, and kind 14 runs each forced reload.
                return manager.tokenManager.loggedInStates().filter(new AnalyticsCallbacks(10)).map(new AuthFlowFunction(9)).distinctUntilChanged((BiPredicate) new AuthFlowHandler(manager, 12)).skip(1L).takeUntil(new AuthFlowFunction(10)).filter(new AuthFlowHandler(manager, 4)).flatMapCompletable(new AuthFlowHandler(manager, 14));
            }
            // An empty Optional is filled from the first logged-in state via AuthChainFunction,
            // and if that fails the original empty Optional is emitted instead of an error; a
            // present Optional passes through.
            case 9: {
                Optional optional = (Optional) obj;
                Observable observable;
                if (!optional.isPresent()) {
                    Single single = manager.tokenManager.loggedInStates().filter(new AnalyticsCallbacks(10)).firstOrError();
                    AuthChainFunction authChainFunction = new AuthChainFunction(0, manager, optional);
                    observable = new SingleFlatMapObservable(single, authChainFunction).onErrorReturnItem(optional);
                } else {
                    observable = Observable.just(optional);
                }
                return observable;
            }
            // Kinds 10, 11 and 15 map any error to an anonymous status with a fixed category.
            case 10:
                return this.manager.anonymousAuthStatus(UserEventException.Category.MISSING_USER_INFO, (Throwable) obj);
            case 11:
                return this.manager.anonymousAuthStatus(UserEventException.Category.TOKEN_INVALID, (Throwable) obj);
            case 14: {
                AuthUserInfoManager authUserInfoManager = this.manager;
                Single loaded = authUserInfoManager.accountEventReceived.andThen(new SingleDefer(new AdditionalUserDataLoader(authUserInfoManager, true)));
                // Errors are completed away, so one failed reload does not end the kind 8 stream.
                return new CompletableOnErrorComplete(new CompletableFromSingle(loaded), io.reactivex.internal.functions.Functions.alwaysTrue());
            }
            case 15:
                return this.manager.anonymousAuthStatus(UserEventException.Category.MISSING_TOKEN_DATA, (Throwable) obj);
            case 16:
                return !this.manager.propagateUserDataErrors ? Single.just(Optional.EMPTY) : Single.error((Throwable) obj);
            default: {
                AuthUserInfoManager authUserInfoManager = this.manager;
                // Mapped logged-in states, minus those of a known user whose token has expired
                // (kind 3).
                return authUserInfoManager.tokenManager.loggedInStates().filter(new AnalyticsCallbacks(10)).map(new AuthFlowFunction(9)).filter(new AuthFlowHandler(authUserInfoManager, 3));
            }
        }
    }

    @Override // io.reactivex.functions.BiPredicate
    public boolean test(Object obj, Object obj2) {
        Comparable beToken;
        Comparable newBeToken;
        Comparable personaId;
        switch (this.kind) {
            // Serves as the comparer for distinctUntilChanged, so true means the states count as
            // unchanged.
            case 12:
                TokenState tokenState = (TokenState) obj;
                TokenState newTokenState = (TokenState) obj2;
                String newPersonaId = null;
                boolean sameState = tokenState.equals(newTokenState);
                // Only a new token for the same persona counts as a change.
                boolean tokenChanged = false;
                if (!sameState) {
                    TokenData tokenData = tokenState.tokenData();
                    TokenData newTokenData = newTokenState.tokenData();
                    if (tokenData != null) {
                        personaId = tokenData.personaId();
                        beToken = tokenData.beToken();
                    } else {
                        beToken = null;
                        personaId = null;
                    }
                    if (newTokenData != null) {
                        newPersonaId = newTokenData.personaId();
                        newBeToken = newTokenData.beToken();
                    } else {
                        newBeToken = null;
                    }
                    boolean samePersona = Objects.equals(personaId, newPersonaId);
                    boolean sameToken = Objects.equals(beToken, newBeToken);
                    if (samePersona && !sameToken) {
                        tokenChanged = true;
                    }
                }
                // Example: same personaId with beToken A then B gives false, so the new state
                // passes; a different personaId, or equal states, give true and are suppressed. A
                // side without token data has null persona and token.
                return !tokenChanged;
            default:
                OTTInfo info = (OTTInfo) obj;
                OTTInfo otherInfo = (OTTInfo) obj2;
                // Persona and user info must be equal or both null. Persona ids match
                // case-insensitively when both are non-empty, so "ABC" matches "abc". If either
                // side's persona id or persona list is null or empty, that pair matches only when
                // both are null.
                return ((otherInfo.getPersona() == null || info.getPersona() == null) ? otherInfo.getPersona() == null && info.getPersona() == null : otherInfo.getPersona().equals(info.getPersona())) && ((!TextUtils.isEmpty(otherInfo.getPersonaId()) && !TextUtils.isEmpty(info.getPersonaId())) ? otherInfo.getPersonaId().equalsIgnoreCase(info.getPersonaId()) : otherInfo.getPersonaId() == null && info.getPersonaId() == null) && ((otherInfo.getPersonas() == null || otherInfo.getPersonas().isEmpty() || info.getPersonas() == null || info.getPersonas().isEmpty()) ? otherInfo.getPersonas() == null && info.getPersonas() == null : otherInfo.getPersonas().equals(info.getPersonas())) && ((otherInfo.getUserInfo() == null || info.getUserInfo() == null) ? otherInfo.getUserInfo() == null && info.getUserInfo() == null : otherInfo.getUserInfo().equals(info.getUserInfo()));
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        switch (this.kind) {
            // Keeps a state unless it has a userUID and its check reports EXPIRED; states without
            // a userUID and other invalid reasons pass.
            case 3: {
                TokenState tokenState = (TokenState) obj;
                boolean result = true;
                if (tokenState.userUID() != null) {
                    TokenInvalidError tokenInvalidError = ((AutoValue_TokenCheckResult) TokenManager.checkState(tokenState)).error;
                    boolean expired = tokenInvalidError != null && tokenInvalidError.reason == TokenInvalidReason.EXPIRED;
                    result = !expired;
                }
                return result;
            }
            case 4:
                return TokenManager.checkState((TokenState) obj).isValid();
            // The inverse test on an auth status: true only for an expired token of a known user,
            // and false when the token state is missing.
            default: {
                TokenState tokenState = ((AuthStatusResult) obj).accountEvent().getTokenState();
                boolean expired = false;
                if (tokenState != null && tokenState.userUID() != null) {
                    TokenInvalidError tokenInvalidError = ((AutoValue_TokenCheckResult) TokenManager.checkState(tokenState)).error;
                    if (tokenInvalidError != null && tokenInvalidError.reason == TokenInvalidReason.EXPIRED) {
                        expired = true;
                    }
                }
                return expired;
            }
        }
    }
}
