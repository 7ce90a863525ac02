/*
 * Bundles four one-argument callbacks of the sport-special header. They handle a second-level nav
 * click, filling the first-level row of a lazy list, dispatching a nav entry or a link, and
 * updating the second-level width from layout coordinates. The constructor fills two untyped
 * slots, and invoke casts them according to kind.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SportSpecialHeaderCallback implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object argument) {



        // Kind 0 is handled by the switch, while 1 and 2 are handled inside default; every other
        // value, not only 3, ends in updateSecondLevelWidth.
        switch (kind) {
            case 0:
                return CHeaderSportSpecialKt.secondLevelNavClicked(
                        (Function1) this.first,
                        (MutableState) this.second,
                        (HeaderSportSpecialNav) argument);
            default:
                if (kind == 1) {


                    return CHeaderSportSpecialKt.populateFirstLevelRow(
                            (List) this.first, (Function3) this.second, (LazyListScope) argument);
                } else if (kind == 2) {


                    // The argument is passed without a cast, so the callee receives whatever
                    // object the caller supplied.
                    return CHeaderSportSpecialKt.dispatchNavOrLink(
                            (Function1) this.first, (Function1) this.second, argument);
                } else {


                    // first must be a Density and second the MutableState to update, with the
                    // LayoutCoordinates as the argument.
                    return CHeaderSportSpecialKt.updateSecondLevelWidth(
                            (Density) this.first, (MutableState) this.second, (LayoutCoordinates) argument);
                }
        }
    }

    public SportSpecialHeaderCallback(
            int kind,
            Object first,
            Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
