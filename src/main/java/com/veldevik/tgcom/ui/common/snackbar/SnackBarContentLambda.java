/*
 * Packs three Compose call sites into one two-argument function type: the snack bar content, a
 * header custom event button and a header tag button. Each constructor fixes caseIndex and fills
 * the shared fields. invoke reads caseIndex to cast those fields back to the types that case
 * stored, then repeats the call with the captured values and the given Composer.
 */
package com.veldevik.tgcom.ui.common.snackbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSportSpecialKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialNav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnackBarContentLambda implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    /**
     * Holds the Painter in case 0, the HeaderCollectorTagNav in case 1 and the Function0 click
     * action in case 2; the casts in invoke depend on this pairing.
     */
    public final Object content;
    /**
     * Holds the String label in cases 0 and 2 but the Function1 callback in case 1.
     */
    public final Object label;
    public final Modifier modifier;
    public final long tintColor;
    public final long backgroundColor;

    public SnackBarContentLambda(Modifier modifier, Painter painter, String label, long tintColor, long backgroundColor, int changedFlags) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.content = painter;
        this.label = label;
        this.tintColor = tintColor;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.caseIndex) {
            case 0:
                int intValue = ((Integer) changedArg).intValue();
                // Sets the lowest bit on the captured flags before passing them on, so stored
                // flags 6 become 7. Cases 1 and 2 instead hand over the stored flags and the
                // incoming int unchanged.
                CustomSnackBarKt.SnackBarContent(this.modifier, (Painter) this.content, (String) this.label, this.tintColor, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // Returns whatever the header helper returns rather than Unit.
                return CHeaderSportSpecialKt.recomposeCustomEventButton(this.modifier, (HeaderSportSpecialNav.HeaderCollectorTagNav) this.content, this.tintColor, this.backgroundColor, (Function1) this.label, this.changedFlags, composer, ((Integer) changedArg).intValue());
            default:
                return CHeaderSportSpecialKt.showTagButton(this.modifier, (String) this.label, this.tintColor, this.backgroundColor, (Function0) this.content, this.changedFlags, composer, ((Integer) changedArg).intValue());
        }
    }

    public SnackBarContentLambda(Modifier modifier, String label, long tintColor, long backgroundColor, Function0 function0, int changedFlags) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.label = label;
        this.tintColor = tintColor;
        this.backgroundColor = backgroundColor;
        this.content = function0;
        this.changedFlags = changedFlags;
    }

    public SnackBarContentLambda(Modifier modifier, HeaderSportSpecialNav.HeaderCollectorTagNav headerCollectorTagNav, long tintColor, long backgroundColor, Function1 function1, int changedFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.content = headerCollectorTagNav;
        this.tintColor = tintColor;
        this.backgroundColor = backgroundColor;
        this.label = function1;
        this.changedFlags = changedFlags;
    }
}
