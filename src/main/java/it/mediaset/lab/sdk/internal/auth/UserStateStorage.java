/*
 * Storage for a state of type T, with a deferred load and a Completable save.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.internal.operators.single.SingleDefer;

public interface UserStateStorage<T> {
    SingleDefer loadTokenState();

    Completable saveTokenState(T tokenState);
}
