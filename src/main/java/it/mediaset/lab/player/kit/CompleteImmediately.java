/*
 * A CompletableSource that completes each subscriber as soon as it subscribes, doing no work and
 * never signalling an error.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class CompleteImmediately implements CompletableSource {
    @Override // io.reactivex.CompletableSource
    public final void subscribe(CompletableObserver completableObserver) {
        completableObserver.onComplete();
    }
}
