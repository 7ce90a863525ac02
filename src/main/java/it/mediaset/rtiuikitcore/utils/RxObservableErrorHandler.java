/*
 * Function1 that passes a Throwable and the stored Observable to one RxExtKt logging function and
 * returns Unit. Its kind mapping is the reverse of the Completable, Maybe and Single handlers: 0
 * takes the safe-error path and anything else takes the no-callbacks path. RxConsumer expects this
 * type for kinds 4 and 7.
 */
package it.mediaset.rtiuikitcore.utils;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public final class RxObservableErrorHandler implements Function1 {

    public final Observable observable;
    // selects which handler this instance forwards to
    public final int kind;

    public RxObservableErrorHandler(Observable observable, int kind) {
        this.observable = observable;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        switch (kind) {
            case 0: RxExtKt.logObservableSafeError(observable, (Throwable) error); return kotlin.Unit.INSTANCE;
            default: RxExtKt.logObservableNoCallbacksError(observable, (Throwable) error); return kotlin.Unit.INSTANCE;
        }
    }
}
