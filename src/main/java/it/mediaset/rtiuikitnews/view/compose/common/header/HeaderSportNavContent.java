/*
 * Adapts the tag row of the sport-special header to a three-argument function. The navigation
 * entry, Composer and Integer arrive with each call. The type, colors, context, menu and selection
 * state and the click callback are fixed at construction, and all of them are forwarded to
 * tagRowContent.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HeaderSportNavContent implements Function3 {

    public final Context context;
    public final State selectedState;
    public final HeaderSportSpecialType type;
    public final HeaderSportNavColorsBundle colors;
    public final Function1 onClick;
    /**
     * menuState is accepted as a MutableState but held as a read-only State. This class never
     * writes it and only forwards the same object.
     */
    public final State menuState;

    @Override
    public final Object invoke(Object firstArg,Object secondArg,Object thirdArg) {



        // The call order differs from the field order: type and colors come first, then context,
        // the state and callback, and finally the per-call nav entry.
        return CHeaderSportSpecialKt.tagRowContent(
                this.type,
                this.colors,
                this.context,
                this.menuState,
                this.onClick,
                this.selectedState,
                (HeaderSportSpecialNav) firstArg,
                (Composer) secondArg,
                (Integer) thirdArg);
    }

    public HeaderSportNavContent(
            HeaderSportSpecialType headerSportSpecialType,
            HeaderSportNavColorsBundle headerSportNavColorsBundle,
            Context context,
            MutableState menuState,
            Function1 onClick,
            State selectedState) {
        this.type = headerSportSpecialType;
        this.colors = headerSportNavColorsBundle;
        this.context = context;
        this.menuState = menuState;
        this.onClick = onClick;
        this.selectedState = selectedState;
    }
}
