package it.mediaset.lab.sdk;

import io.reactivex.Completable;
import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.LocalContinueWatchData;

/**
 * This interface has to be implemented to provide a client to library
 * If called, must return a single to continueWatch api and a single to continue watch local
 */
public interface ContinueWatchHandler extends ContinueWatchBaseHandler {

    /**
     * This will set contentId as continueWatch on backend
     */
    Completable setContinueWatchProgress(String contentId, String playerId, Integer position, Integer duration);

    //LOCAL
    Completable setLocalContinueWatch(LocalContinueWatchData localContinueWatchData);

    /**
     * Removes the given entry from local continue-watch storage.
     */
    Completable deleteLocalContinueWatch(LocalContinueWatchData localContinueWatchData);

    Single getAllLocalContinueWatch();
}
