/*
 * Adapts a snackbar message to a Compose content slot as a two-argument Kotlin function: it
 * forwards the composer, and kind chooses which content composable renders the message.
 */
package com.veldevik.tgcom.ui.common.snackbar.snackbars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContentLambda implements Function2 {
    /**
     * Zero selects the failure content. Every other value, for example 1, falls to the default
     * branch and selects the success content.
     */
    public final int kind;
    public final String message;

    public SnackbarContentLambda(String message, int i, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                changedFlags = RecomposeScopeImplKt.a(1);
                FailureSnackBarKt.FailureContent(this.message, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                changedFlags = RecomposeScopeImplKt.a(1);
                SuccessSnackBarKt.SuccessContent(this.message, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
