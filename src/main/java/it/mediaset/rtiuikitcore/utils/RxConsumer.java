/*
 * RxJava Consumer that adapts a Kotlin Function1. accept forwards each emitted value, together
 * with the handler, to one RxExtKt function chosen by kind. For kinds 0, 2, 3, 4, 5, 7, 8 and the
 * default branch, the handler is cast to one of this package's Rx error handler classes and must
 * be built as that class. Kinds 1, 6 and 9 accept any Function1.
 */
package it.mediaset.rtiuikitcore.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RxConsumer implements Consumer {

    public final Function1 handler;
    // selects which handler this instance forwards to
    public final int kind;

    /**
     * Kind comes before the handler here, the reverse of the handler classes' own constructors.
     */
    public RxConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: RxExtKt.invokeSafeMaybeHandler((RxMaybeErrorHandler) handler, value); break;
            case 1: RxExtKt.invokeResultHandler(handler, value); break;
            case 2: RxExtKt.invokeItemHandler((RxSingleErrorHandler) handler, value); break;
            case 3: RxExtKt.invokeEventHandler((RxCompletableErrorHandler) handler, value); break;
            case 4: RxExtKt.invokeSafeSourceHandler((RxObservableErrorHandler) handler, value); break;
            case 5: RxExtKt.invokeSafeEventHandler((RxCompletableErrorHandler) handler, value); break;
            case 6: RxExtKt.invokeErrorCallback(handler, value); break;
            case 7: RxExtKt.invokeSourceHandler((RxObservableErrorHandler) handler, value); break;
            case 8: RxExtKt.invokeSafeItemHandler((RxSingleErrorHandler) handler, value); break;
            case 9: RxExtKt.invokeValueHandler(handler, value); break;
            // Kind 10, and any value outside 0 to 9, reaches this branch, which needs an
            // RxMaybeErrorHandler.
            default: RxExtKt.invokeMaybeHandler((RxMaybeErrorHandler) handler, value); break;
        }
    }
}
