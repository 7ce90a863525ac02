/*
 * Provides the no-browser dialog's request lookup for caseIndex 0 and its dismiss action for every
 * other index; both run on the dialog instance given at construction.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoBrowserRequestProvider implements Function0 {
    public final int caseIndex;
    public final NoBrowserSystemDialog dialog;

    public NoBrowserRequestProvider(NoBrowserSystemDialog noBrowserSystemDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = noBrowserSystemDialog;
    }

    @Override
    public final Object invoke() {
        NoBrowserSystemDialog noBrowserSystemDialog = this.dialog;
        switch (this.caseIndex) {
            case 0:
                int i = NoBrowserSystemDialog.$stable;
                Bundle arguments = noBrowserSystemDialog.getArguments();
                // Null arguments, such as a dialog created without a bundle, give a null request.
                if (arguments != null) {
                    // From API 33 the lookup goes through a helper; below it, the Serializable
                    // stored under REQUEST_ARG_KEY is fetched and type-checked, and a mismatch
                    // yields null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        return (NoBrowserSystemDialog.Request) androidx.core.text.util.a_2.A(arguments);
                    }
                    Serializable serializable = arguments.getSerializable("REQUEST_ARG_KEY");
                    if (!(serializable instanceof NoBrowserSystemDialog.Request)) {
                        serializable = null;
                    }
                    return (NoBrowserSystemDialog.Request) serializable;
                }
                return null;
            default:
                // Returns Unit after dismissing, since a Kotlin no-argument function must return a
                // value.
                int i2 = NoBrowserSystemDialog.$stable;
                noBrowserSystemDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
