/*
 * Lets any Rx source feed a subject by calling its onNext for every value consumed.
 */
package it.mediaset.lab.sdk;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

/**
 * Passes each value on to a subject.
 */
public final class SubjectForwardingConsumer implements Consumer {
    public final Subject subject;

    public SubjectForwardingConsumer(Subject subject) {
        this.subject = subject;
    }

    @Override
    public void accept(Object obj) {
        subject.onNext(obj);
    }
}
