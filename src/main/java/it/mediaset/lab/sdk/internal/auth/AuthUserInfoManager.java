/*
 * Sets up the SDK's auth state at construction. It installs providerCompletable on the provider,
 * creates TokenManager and AdditionalUserDataManager, and subscribes to several RxJava chains that
 * stay active while the object lives. The events stream is deduplicated and serialized, turned
 * into logged-in states, and run in rounds that takeUntil ends and repeatWhen restarts. For a
 * package in the token-only list, user info comes from the token manager's logged-in states alone.
 * Other apps combine those states with user data that is read after
 * userDataManager.completableSubject completes. anonymousAuthStatus builds an anonymous result
 * that is emitted once a token and user data step is done.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.login.kit.KitSwitchDispatcher;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEventException;

public class AuthUserInfoManager {
    /**
     * True when the package is in the primary or the secondary list; membership in the token-only
     * list does not change it.
     */
    public final boolean isKnownApp;

    public final BehaviorSubject stateSubject = BehaviorSubject.create();
    public final BehaviorSubject userInfoSubject = BehaviorSubject.create();
    public final BehaviorSubject accountSubject = BehaviorSubject.create();
    public final CompletableSubject providerCompletable = CompletableSubject.create();
    public final CompletableSubject stopSubject;
    public final TokenManager tokenManager;
    public final AdditionalUserDataManager userDataManager;

    public CompletableSubject completion;
    /** Completes when the first account event has been handled. */
    public final CompletableSubject accountEventReceived = CompletableSubject.create();
    /** Completes when the first auth status has been handled. */
    public final CompletableSubject authStatusReceived = CompletableSubject.create();
    /** The signature of each user event. */
    public final BehaviorSubject signatures = BehaviorSubject.create();
    /** Token-only apps keep no additional user data, so they fetch no segmentation. */
    public final boolean segmentationEnabled;
    /** User data errors become an empty result instead of failing the auth status. */
    public final boolean propagateUserDataErrors = false;

    public AuthUserInfoManager(Context context, Observable events,
                               AuthHelpersProvider provider) {
        // Must come before new AdditionalUserDataManager, whose constructor chains on
        // provider.getCompletable().
        provider.setCompletable(providerCompletable);
        // Apps in this list only rely on the token manager, without additional user data
        boolean tokenOnly = SdkUtils.TOKEN_ONLY_PACKAGES.contains(context.getPackageName());
        isKnownApp = SdkUtils.PRIMARY_PACKAGES.contains(context.getPackageName())
                || SdkUtils.SECONDARY_PACKAGES.contains(context.getPackageName());
        segmentationEnabled = !tokenOnly;
        tokenManager = new TokenManager(provider, tokenOnly);
        userDataManager = new AdditionalUserDataManager(provider);
        stopSubject = CompletableSubject.create();

        // distinctUntilChanged drops an event equal to the one before it, so the second hook and
        // everything after it see only changes. serialize keeps emissions sequential even if
        // events is fed from several threads.
        Observable prefetch =
                events
                        .doOnNext(new AuthFlowHandler(this, 17))
                        .distinctUntilChanged()
                        .serialize()
                        .doOnNext(new AuthFlowHandler(this, 18));

        // takeUntil passes on the item that matches its predicate and then ends the round;
        // repeatWhen then decides whether to subscribe to prefetch again for another round.
        Completable loggedInStates = prefetch
                .flatMap(new AuthFlowHandler(this, 5))
                .map(new AuthFlowFunction(this, 1))
                .doOnNext(new AuthFlowHandler(this, 6))
                .takeUntil(new AuthFlowHandler(this, 7))
                .repeatWhen(new AuthFlowHandler(this, 19))
                .flatMap(new AuthFlowHandler(this, 0))
                .doOnNext(new AuthFlowHandler(this, 1))
                .ignoreElements();

        // The UserDataAction runs after the chain completes or fails; an error reaches the
        // AnalyticsCallbacks consumer instead of being thrown.
        loggedInStates
                .doAfterTerminate(new UserDataAction(this, 2))
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));

        final Observable userInfoObservable;
        // Only apps outside the token-only list load the stored state and pair user data with
        // token state.
        if (!tokenOnly) {
            new CompletableDefer(new StorageLoadCallable(this, 2))
                    .andThen(stateSubject)
                    .map(new KitSwitchDispatcher(6))
                    .filter(new AuthFlowFunction(6))
                    .flatMapCompletable(new AuthFlowHandler(this, 8))
                    .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));

            final Observable userDataStates;
            if (tokenOnly) {
                userDataStates = Observable.just(Optional.EMPTY);
            } else {
                // The user data storage is read only after userDataManager's startup chain has
                // ended, since completableSubject completes in that chain's doFinally.
                userDataStates = userDataManager.completableSubject
                        .andThen(Observable.defer(new StorageLoadCallable(userDataManager, 0)))
                        .map(new AuthFlowFunction(4))
                        .flatMap(new AuthFlowHandler(this, 9));
            }
            // Emits when either user data or the logged-in token state changes, pairing the latest
            // of each once both have arrived.
            userInfoObservable = Observable.combineLatest(userDataStates,
                    tokenManager.loggedInStates()
                            .filter(new AnalyticsCallbacks(10)),
                    new AuthFlowFunction(7));
        } else {
            // Token-only apps map each logged-in state by itself, with no user data involved.
            userInfoObservable = tokenManager.loggedInStates()
                    .filter(new AnalyticsCallbacks(10))
                    .map(new AuthFlowFunction(8));
        }

        // flatMap may turn one combined value into several results or none, and each result goes
        // to the hook built with userInfoSubject.
        userInfoObservable
                .flatMap(new AuthFlowFunction(this, 0))
                .doOnNext(new AuthResultFunction(userInfoSubject, 2))
                .ignoreElements()
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
    }

    /**
     * Nothing runs until the returned observable is subscribed. The deferred token step runs
     * first. Then the first user data event is taken, with an error replaced by FALSE, and passed
     * through two user data steps. Any error from that user data part becomes
     * AdditionalUserData.empty(), so only the token step can make refresh fail. The anonymous
     * result, with no segmentation and a UserEventException built from category and error, is
     * emitted only after refresh completes.
     */
    public final CompletableAndThenObservable anonymousAuthStatus(UserEventException.Category category,
                                                                  Throwable error) {
        Completable refresh = new CompletableDefer(new TokenRefreshStep(tokenManager, null, 1))
                .andThen(Completable.fromSingle(userDataManager.userDataObservable.firstOrError()
                        .onErrorReturnItem(Boolean.FALSE)
                        .flatMap(new UserDataCombiner(userDataManager, false, false, false))
                        .flatMap(new UserDataFunction(userDataManager, 2))
                        .onErrorReturnItem(AdditionalUserData.empty())));

        AutoValue_AuthStatusResult.Builder builder = new AutoValue_AuthStatusResult.Builder();
        // build() throws IllegalStateException unless both accountEvent and forceSyntheticRefresh
        // are set, so both are filled before it.
        builder.forceSyntheticRefresh = Boolean.FALSE;
        AccountEvent.Builder accountEventBuilder = AccountEvent.newBuilder();
        accountEventBuilder.setState(AccountEvent.State.ANONYMOUS);
        builder.accountEvent = accountEventBuilder.build();
        builder.userEventException = new UserEventException(category, error);
        return new CompletableAndThenObservable<>(refresh, Observable.just(builder.build()));
    }
}
