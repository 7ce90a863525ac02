/*
 * Function0 that builds a message from the stored Throwable through one RxExtKt function chosen by
 * kind. There is one function for each pairing of Rx source type and error path. The message is
 * built only when invoke runs, so the work is deferred until a caller asks for it.
 */
package it.mediaset.rtiuikitcore.utils;

import kotlin.jvm.functions.Function0;

public final class RxThrowableSupplier implements Function0 {

    public final Throwable error;
    // selects which message this instance builds
    public final int kind;

    public RxThrowableSupplier(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return RxExtKt.maybeSafeErrorMessage(error);
            case 1: return RxExtKt.singleSafeErrorMessage(error);
            case 2: return RxExtKt.maybeNoCallbacksErrorMessage(error);
            case 3: return RxExtKt.singleNoCallbacksErrorMessage(error);
            case 4: return RxExtKt.completableNoCallbacksErrorMessage(error);
            case 5: return RxExtKt.completableSafeErrorMessage(error);
            case 6: return RxExtKt.observableSafeErrorMessage(error);
            // Kind 7, and any value outside 0 to 6, reaches this branch.
            default: return RxExtKt.observableNoCallbacksErrorMessage(error);
        }
    }
}
