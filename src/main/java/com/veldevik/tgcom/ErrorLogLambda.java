/*
 * Wraps a Throwable and an integer kind as a no-argument Kotlin function whose invoke returns a
 * log message. The kind picks the wording, and the text is built each time invoke runs rather than
 * when the object is constructed.
 */
package com.veldevik.tgcom;

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers;

import it.mediaset.rtiuikitcore.RTIUIKitCore;
import it.mediaset.rtiuikitcore.view.concrete.card.RennoVan;

import kotlin.jvm.functions.Function0;

public final class ErrorLogLambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 7 each pick a fixed prefix or a helper, and any other
     * value falls through to the default helper.
     */
    public final int kind;
    public final Throwable error;

    public ErrorLogLambda(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Throwable th = this.error;
        switch (this.kind) {
            case 0:
                String message = th.getMessage();
                // A null message leaves only the prefix, giving "Unmanaged RxJava Exception: "
                // with nothing after it.
                if (message == null) {
                    message = "";
                }
                return "Unmanaged RxJava Exception: ".concat(message);
            case 1:
                return InteropHelpers.concatWithValue("error analyticsEvent ", th.getMessage());
            case 2:
                return InteropHelpers.concatWithValue("error interactionEvent ", th.getMessage());
            case 3:
                return InteropHelpers.concatWithValue("error elementAppareance ", th.getMessage());
            case 4:
                // Concatenation uses the Throwable's toString, so the text carries the class name
                // and, when present, the message.
                return "Not catched Rx error: " + th;
            case 5:
                return "Not catched Rx error: " + th;
            case 6:
                return "Could not report error due to: " + th;
            case 7:
                return RennoVan.throwableMessage(th);
            default:
                return RTIUIKitCore.mediaBrowserExceptionMessage(th);
        }
    }
}
