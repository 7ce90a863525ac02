/*
 * Passes one outcome of a persona request into a SingleSubject: mode 0 delivers the value as
 * success and any other mode delivers it as an error.
 */
package it.mediaset.lab.login.kit.persona;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;

import it.mediaset.lab.sdk.internal.Personas;

public final class SingleSubjectConsumer implements Consumer {
    public final int mode;
    public final SingleSubject subject;

    public SingleSubjectConsumer(SingleSubject subject, int mode) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override
    public final void accept(Object result) {
        switch (mode) {
            case 0:
                // The value must be a Personas; any other type fails with ClassCastException.
                subject.onSuccess((Personas) result);
                return;
            default:
                subject.onError((Throwable) result);
        }
    }
}
