/*
 * Function0 that runs one AndroidExtKt check on the stored Context each time it is invoked: kind 0
 * calls isTablet, and any other kind calls isLtr.
 */
package it.mediaset.rtiuikitcore.utils;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class AndroidExtSupplier implements Function0 {

    public final Context context;
    // selects which check this instance runs
    public final int kind;

    public AndroidExtSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AndroidExtKt.isTablet(context);
            // Any kind other than 0, for example 1 or -1, lands here.
            default: return AndroidExtKt.isLtr(context);
        }
    }
}
