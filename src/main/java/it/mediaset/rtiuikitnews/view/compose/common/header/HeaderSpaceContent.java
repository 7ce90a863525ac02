/*
 * Supplies the composable content for one of two header buttons as a three-argument function
 * taking a Modifier, the Composer and an Integer. kind chooses invokeFirstButton or
 * invokeSecondButton. Both receive the same stored colors, level and onClick.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HeaderSpaceContent implements Function3 {

    public final int kind;
    public final HeaderSpaceColorsBundle colors;
    public final Function0 onClick;
    public final int level;

    @Override
    public final Object invoke(Object firstArg,Object secondArg,Object thirdArg) {



        // Only the first constructor sets kind 0; the second sets 1, which reaches the default
        // branch.
        switch (kind) {
            case 0: {


                return HeaderSpaceExtKt.invokeFirstButton(
                        this.colors,
                        this.level,
                        this.onClick,
                        (Modifier) firstArg,
                        (Composer) secondArg,
                        (Integer) thirdArg);
            }
            default: {


                return HeaderSpaceExtKt.invokeSecondButton(
                        this.colors,
                        this.level,
                        this.onClick,
                        (Modifier) firstArg,
                        (Composer) secondArg,
                        (Integer) thirdArg);
            }
        }
    }

    /**
     * The two constructors differ only in parameter order. level before onClick gives kind 0 and
     * onClick before level gives kind 1, so swapping the arguments at a call site changes which
     * button is drawn.
     */
    public HeaderSpaceContent(
            HeaderSpaceColorsBundle headerSpaceColorsBundle,
            int level,
            Function0 onClick) {
        this.kind = 0;
        this.colors = headerSpaceColorsBundle;
        this.level = level;
        this.onClick = onClick;
    }

    /**
     * Selects kind 1, the second button, through the onClick-then-level parameter order.
     */
    public HeaderSpaceContent(
            HeaderSpaceColorsBundle headerSpaceColorsBundle,
            Function0 onClick,
            int level) {
        this.kind = 1;
        this.colors = headerSpaceColorsBundle;
        this.onClick = onClick;
        this.level = level;
    }
}
