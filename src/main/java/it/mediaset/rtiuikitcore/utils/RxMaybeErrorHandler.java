/*
 * Function1 that passes a Throwable and the stored Maybe to one RxExtKt logging function chosen by
 * kind and returns Unit. RxConsumer expects this type for kind 0 and for its default branch.
 */
package it.mediaset.rtiuikitcore.utils;

import io.reactivex.Maybe;

import kotlin.jvm.functions.Function1;

public final class RxMaybeErrorHandler implements Function1 {

    public final Maybe maybe;
    // selects which handler this instance forwards to
    public final int kind;

    public RxMaybeErrorHandler(Maybe maybe, int kind) {
        this.maybe = maybe;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        switch (kind) {
            case 0: RxExtKt.logMaybeNoCallbacksError(maybe, (Throwable) error); return kotlin.Unit.INSTANCE;
            // Any nonzero kind logs through this path.
            default: RxExtKt.logMaybeSafeError(maybe, (Throwable) error); return kotlin.Unit.INSTANCE;
        }
    }
}
