/*
 * Abstracts persistence of the last known Location. Reading yields an Optional that may be empty,
 * and saving is a Completable; both are RxJava sources, so nothing is read or written until they
 * are subscribed.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Location;

interface OVPKitStorage {
    SingleFromCallable<Optional<Location>> getLocation();

    CompletableFromRunnable saveLocation(Location location);
}
