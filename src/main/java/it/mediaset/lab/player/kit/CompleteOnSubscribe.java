/*
 * An observable source that emits nothing and signals completion to each observer as soon as it
 * subscribes.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class CompleteOnSubscribe implements ObservableSource {

    @Override
    public final void subscribe(Observer observer) {
        observer.onComplete();
    }
}
