/*
 * Contract for watchlist access: add and remove return Completables that carry no value, changes
 * arrive as a stream of UserListChangeEvent, and membership comes back as a single Boolean.
 */
package it.mediaset.lab.sdk;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.UserListChangeEvent;

/**
 * The user's lists (the watchlist): adding and removing entries, and their changes.
 */
public interface UserListHandler {

    Completable addWatchlistEntry(String mediaId);

    Completable removeWatchlistEntry(String mediaId);

    Observable<UserListChangeEvent> userListChanges();

    /** Whether the media is on the user's watchlist. */
    Single<Boolean> isInWatchlist(String mediaId);
}
