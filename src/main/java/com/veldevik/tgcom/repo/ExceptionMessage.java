/*
 * Supplies a log message lazily by returning the stored exception's message as a string when
 * invoke() is called.
 */
package com.veldevik.tgcom.repo;

import kotlin.jvm.functions.Function0;

public final class ExceptionMessage implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionMessage(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        // All three branches are identical, so kind never changes the result; a null message
        // becomes the text "null" through String.valueOf.
        switch (this.kind) {
            case 0:
                return String.valueOf(this.exception.getMessage());
            case 1:
                return String.valueOf(this.exception.getMessage());
            default:
                return String.valueOf(this.exception.getMessage());
        }
    }
}
