/*
 * Storage contract: save persists a token state as a Completable, and tokenState streams the
 * current value wrapped in an Optional.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.TokenState;

interface TokenStateStorage {

    Completable save(TokenState tokenState);

    Observable<Optional<TokenState>> tokenState();
}
