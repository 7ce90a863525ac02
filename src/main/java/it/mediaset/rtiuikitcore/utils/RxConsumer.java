package it.mediaset.rtiuikitcore.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer whose handler type depends on kind; a handler of the wrong class makes the cast throw.
 */
public final class RxConsumer implements Consumer {

    public final Function1 handler;
    // selects which handler this instance forwards to
    public final int kind;

    public RxConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object p1) {
        switch (kind) {
            case 0: RxExtKt.invokeSafeMaybeHandler((RxMaybeErrorHandler) handler, p1); break;
            case 1: RxExtKt.invokeResultHandler(handler, p1); break;
            case 2: RxExtKt.invokeItemHandler((RxSingleErrorHandler) handler, p1); break;
            case 3: RxExtKt.invokeEventHandler((RxCompletableErrorHandler) handler, p1); break;
            case 4: RxExtKt.invokeSafeSourceHandler((RxObservableErrorHandler) handler, p1); break;
            case 5: RxExtKt.invokeSafeEventHandler((RxCompletableErrorHandler) handler, p1); break;
            case 6: RxExtKt.invokeErrorCallback(handler, p1); break;
            case 7: RxExtKt.invokeSourceHandler((RxObservableErrorHandler) handler, p1); break;
            case 8: RxExtKt.invokeSafeItemHandler((RxSingleErrorHandler) handler, p1); break;
            case 9: RxExtKt.invokeValueHandler(handler, p1); break;
            default: RxExtKt.invokeMaybeHandler((RxMaybeErrorHandler) handler, p1); break;
        }
    }
}
