/*
 * Function1 that takes a Throwable and hands it, with the stored Completable, to one RxExtKt
 * logging function chosen by kind, then returns Unit. RxConsumer casts its handler to this type
 * for kinds 3 and 5.
 */
package it.mediaset.rtiuikitcore.utils;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class RxCompletableErrorHandler implements Function1 {

    public final Completable completable;
    // selects which handler this instance forwards to
    public final int kind;

    public RxCompletableErrorHandler(Completable completable, int kind) {
        this.completable = completable;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        switch (kind) {
            case 0: RxExtKt.logCompletableNoCallbacksError(completable, (Throwable) error); return kotlin.Unit.INSTANCE;
            // Kind 1, and any other nonzero value, reaches this branch.
            default: RxExtKt.logCompletableSafeError(completable, (Throwable) error); return kotlin.Unit.INSTANCE;
        }
    }
}
