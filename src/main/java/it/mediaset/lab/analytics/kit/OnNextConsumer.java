/*
 * Bridges a stream into a Subject by handing every value accepted to subject.onNext.
 */
package it.mediaset.lab.analytics.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

/**
 * Consumer that forwards each value to the given subject.
 */
public final class OnNextConsumer implements Consumer {

    public final Subject subject;
    public final int kind;

    public OnNextConsumer(Subject subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Only values pass; errors and completion of the source never reach the subject, which
        // stays open.
        subject.onNext(obj);
    }
}
