/*
 * Produces a log message lazily from a stored throwable: kind 0 returns the bare message, and any
 * other kind hands an "error " prefix plus the message to concatWithValue.
 */
package com.veldevik.tgcom.repo;

import kotlin.jvm.functions.Function0;

public final class ThrowableMessage implements Function0 {
    public final int kind;
    public final Throwable throwable;

    public ThrowableMessage(Throwable throwable, int kind) {
        this.kind = kind;
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null message into the text "null".
                return String.valueOf(this.throwable.getMessage());
            case 1:
                return com.google.android.gms.internal.atv_ads_framework.InteropHelpers.concatWithValue("error ", this.throwable.getMessage());
            // Kind 1 and every other kind give the same output.
            default:
                return com.google.android.gms.internal.atv_ads_framework.InteropHelpers.concatWithValue("error ", this.throwable.getMessage());
        }
    }
}
