/*
 * Renders a system dialog through Compose in two nested steps. An instance with caseIndex 0 draws
 * the dialog frame from the dialog's title, actions and back-dismiss setting. It passes a second
 * instance with caseIndex 1 as the content slot, and that instance draws the dialog's own body
 * through renderContent.
 */
package com.veldevik.tgcom.ui.common.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemDialogContentLambda implements Function2 {
    public final int caseIndex;
    public final ASystemDialog dialog;

    public SystemDialogContentLambda(ASystemDialog aSystemDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = aSystemDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        ASystemDialog dialog = this.dialog;
        switch (this.caseIndex) {
            case 0:
                // When the low two bits equal 2 (say flags 2), false is passed, and if the
                // composer permits, the body is skipped and the group closed with skipToGroupEnd;
                // flags 0 or 3 pass true and run it.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue = composer.rememberedValue();
                    // The slot is Empty only on first composition, so getActions runs once and
                    // later recompositions reuse the cached list.
                    if (rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = dialog.getActions();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    List list = (List) rememberedValue;
                    ASystemDialogKt.SystemDialog(dialog.getTitle(), list, dialog.isDismissOnBack(), ComposableLambdaKt.b(-191042190, new SystemDialogContentLambda(dialog, 1), composer), composer, 3072);
                    break;
                }
            default:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    dialog.renderContent(composer, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
