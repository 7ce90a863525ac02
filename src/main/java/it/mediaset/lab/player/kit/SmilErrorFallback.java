/*
 * ObservableSource that never emits and completes as soon as it is subscribed.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * What a failed SMIL lock request is replaced with once its error has been published: a source
 * that completes at once, so the lock stream goes on.
 */
final class SmilErrorFallback implements ObservableSource<Object> {

    @Override
    public final void subscribe(Observer<? super Object> observer) {
        // EmptyDisposable.complete calls onSubscribe with an already-disposed disposable and then
        // onComplete, in the order Rx requires.
        EmptyDisposable.complete(observer);
    }
}
