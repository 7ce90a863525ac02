/*
 * Holds a WarningSnackbar and an integer kind as a Kotlin no-argument function. Invoking it never
 * returns normally, because both the zero branch and the default branch throw
 * NoWhenBranchMatchedException.
 */
package com.veldevik.tgcom.ui.common.snackbar.snackbars;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class WarningSnackbarCallback implements Function0 {
    public final int kind;
    public final WarningSnackbar snackbar;

    public WarningSnackbarCallback(WarningSnackbar warningSnackbar, int kind) {
        this.kind = kind;
        this.snackbar = warningSnackbar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every branch ends in a when without a matching case
                throw new NoWhenBranchMatchedException();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
