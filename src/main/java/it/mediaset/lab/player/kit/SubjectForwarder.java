/*
 * A Consumer that pushes each item into a PublishSubject. Selector 0 expects an OverlayAdViewEvent
 * and any other selector a PlayerException. An item of the wrong type throws ClassCastException
 * before anything is emitted.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class SubjectForwarder implements Consumer {
    public final int selector;
    public final PublishSubject subject;

    public SubjectForwarder(PublishSubject subject, int selector) {
        this.selector = selector;
        this.subject = subject;
    }

    @Override
    public final void accept(Object item) {
        PublishSubject publishSubject;
        Object value;
        // the selector decides which event type is expected
        switch(selector) {
            case 0: {
                publishSubject = this.subject;
                value = (OverlayAdViewEvent)item;
                break;
            }
            default: {
                publishSubject = this.subject;
                value = (PlayerException) item;
                break;
            }

        }
        // The item reaches the subject's current observers only; PublishSubject replays nothing to
        // later subscribers.
        publishSubject.onNext(value);
    }
}
