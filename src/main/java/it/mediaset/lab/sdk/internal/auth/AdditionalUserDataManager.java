/*
 * Holds the user data sources taken from an AuthHelpersProvider and, once at construction, starts
 * a startup chain on the io scheduler. The chain waits for the provider's completable, loads the
 * stored token state and filters it, then waits for the first value of userDataSubject. If the
 * load fails or nothing passes the filter, toSingle's error is replaced by Optional.EMPTY.
 * completableSubject is completed in doFinally, so code waiting on it goes on whether the chain
 * succeeds, fails or is disposed.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.veldevik.tgcom.ui.main.MainStartupAction;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.sdk.Optional;

class AdditionalUserDataManager {

    /**
     * Completed when the startup chain ends; AuthUserInfoManager reads the user data storage only
     * after this.
     */
    public final CompletableSubject completableSubject = CompletableSubject.create();
    /**
     * Starts with Optional.EMPTY, so firstElement in the startup chain gets a value at once.
     */
    public final BehaviorSubject userDataSubject =
            BehaviorSubject.createDefault(Optional.EMPTY);

    public final Single userDataSingle;
    public final UserStateStorage userStateStorage;
    public final Observable userDataObservable;

    /**
     * The provider's completable must already be set, as AuthUserInfoManager does before building
     * this, or provider.getCompletable().andThen throws NullPointerException.
     */
    public AdditionalUserDataManager(AuthHelpersProvider provider) {
        userDataSingle = provider.getUserDataSingle();
        userStateStorage = provider.getUserDataStorage();
        userDataObservable = provider.getEvents();

        // Load the stored state, then wait for the first user data before completing
        final Completable onceCompletable = provider.getCompletable()
                .andThen(
                        userStateStorage.loadTokenState()
                                .filter(new AnalyticsCallbacks(10))
                                .toSingle()
                                .onErrorReturnItem(Optional.EMPTY)
                                .flatMapCompletable(new UserDataFunction(this, 3))
                                .andThen(userDataSubject.firstElement().ignoreElement())
                                .doFinally(new UserDataAction(completableSubject, 1))
                                .doAfterTerminate(new UserDataAction(this, 0))
                );

        // Subscribing on the io scheduler keeps the storage load off the constructing thread.
        final Completable completable = onceCompletable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new AuthFlowFunction(5));

        // Subscribing here starts the chain during construction, and the Disposable is not kept;
        // errors go to the second consumer instead of being thrown.
        completable
                .subscribe(new MainStartupAction(3), new AnalyticsCallbacks(14));
    }
}
