/*
 * Turns a captured Throwable's message into a log string on demand, with classId choosing how a
 * missing message appears.
 */
package com.veldevik.tgcom.ui.main;

import kotlin.jvm.functions.Function0;

public final class ThrowableMessageProvider implements Function0 {
    public final int classId;
    public final Throwable throwable;

    public ThrowableMessageProvider(Throwable throwable, int classId) {
        this.classId = classId;
        this.throwable = throwable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            // Cases 0 and 1 are the log-message lambdas of MainViewModel's init (private there).
            case 0:
                String message = this.throwable.getMessage();
                // Case 0 shows a null message as an empty string, while case 1 shows it as the
                // text "null".
                return message != null ? message : "";
            case 1:
                return String.valueOf(this.throwable.getMessage());
            default:
                // Any other id joins the "Error play: " prefix and the message through
                // InteropHelpers.concatWithValue.
                return com.google.android.gms.internal.atv_ads_framework.InteropHelpers.concatWithValue("Error play: ", this.throwable.getMessage());
        }
    }
}
