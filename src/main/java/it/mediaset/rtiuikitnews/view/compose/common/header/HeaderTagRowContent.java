/*
 * Supplies composable content for a row scope or an animated-visibility scope as a three-argument
 * function. Kind 0 draws a spinner item label for a tag nav; any other kind draws a live update
 * card from a LiveUpdateBundle. Both branches receive the stored long value first, followed by the
 * scope, the Composer and the Integer from the call.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle;
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdatesExtKt;

import kotlin.jvm.functions.Function3;

public final class HeaderTagRowContent implements Function3 {

    public final int kind;
    public final Object payload;
    /**
     * Forwarded unchanged as the first argument in both branches.
     */
    public final long value;

    @Override
    public final Object invoke(Object firstArg,Object secondArg,Object thirdArg) {



        switch (kind) {
            case 0: {


                return CHeaderSportSpecialKt.drawSpinnerItemLabel(
                        this.value,
                        (HeaderSportSpecialNav.HeaderTagNav) this.payload,
                        (RowScope) firstArg,
                        (Composer) secondArg,
                        (Integer) thirdArg);
            }
            default: {


                return LiveUpdatesExtKt.LiveUpdateCardContent(
                        this.value,
                        (LiveUpdateBundle) this.payload,
                        (AnimatedVisibilityScope) firstArg,
                        (Composer) secondArg,
                        (Integer) thirdArg);
            }
        }
    }

    /**
     * Parameters come in the order kind, value, payload. payload must be a HeaderTagNav for kind 0
     * and a LiveUpdateBundle otherwise, or the cast in invoke throws.
     */
    public HeaderTagRowContent(
            int kind,
            long value,
            Object payload) {
        this.kind = kind;
        this.value = value;
        this.payload = payload;
    }
}
