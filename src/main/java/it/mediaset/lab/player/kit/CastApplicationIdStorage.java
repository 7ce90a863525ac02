/*
 * Gives the stored cast application id as a stream, and saves a new id as a completable that ends
 * once storing is done.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Where the cast receiver application id is kept (SharedPrefsCastAppIdStorage).
 */
interface CastApplicationIdStorage {

    Observable<String> castApplicationId();

    Completable save(String castApplicationId);
}
