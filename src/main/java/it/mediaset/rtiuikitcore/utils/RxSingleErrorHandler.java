/*
 * Function1 that passes a Throwable and the stored Single to one RxExtKt logging function chosen
 * by kind and returns Unit. RxConsumer casts to this type for kinds 2 and 8.
 */
package it.mediaset.rtiuikitcore.utils;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class RxSingleErrorHandler implements Function1 {

    public final Single single;
    // selects which handler this instance forwards to
    public final int kind;

    public RxSingleErrorHandler(Single single, int kind) {
        this.single = single;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        switch (kind) {
            case 0: RxExtKt.logSingleNoCallbacksError(single, (Throwable) error); return kotlin.Unit.INSTANCE;
            // Any nonzero kind lands here.
            default: RxExtKt.logSingleSafeError(single, (Throwable) error); return kotlin.Unit.INSTANCE;
        }
    }
}
