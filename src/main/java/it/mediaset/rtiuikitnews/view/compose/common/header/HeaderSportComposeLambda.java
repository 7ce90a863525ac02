/*
 * Replays a spinner-style button composable of the sport-special header as a two-argument
 * function. It holds the modifier, title, four long values, item list, change callback and two
 * ints. On invoke it hands them, with the Composer and the Integer, to one of two recompose
 * functions. Both branches pass identical arguments in identical order, so kind alone decides
 * between the tag spinner and the plain spinner.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderSportComposeLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final String title;
    /**
     * The four long values are forwarded unchanged in field order; nothing here reads them.
     */
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final List items;
    public final Function1 onChange;
    public final int firstInt;
    public final int secondInt;

    @Override
    public final Object invoke(Object firstArg,Object secondArg) {
        // Both branches need the Composer, so it is cast once before the switch; a first argument
        // that is not a Composer throws before either target runs.
        Composer composer = (Composer) firstArg;
        // Kind 0 selects recomposeTagSpinnerButton; every other value selects
        // recomposeSpinnerButton.
        switch (kind) {
            case 0: {


                return CHeaderSportSpecialKt.recomposeTagSpinnerButton(
                        this.modifier,
                        this.title,
                        this.first,
                        this.second,
                        this.third,
                        this.fourth,
                        this.items,
                        this.onChange,
                        this.firstInt,
                        this.secondInt,
                        composer,
                        (Integer) secondArg);
            }
            default: {


                return CHeaderSportSpecialKt.recomposeSpinnerButton(
                        this.modifier,
                        this.title,
                        this.first,
                        this.second,
                        this.third,
                        this.fourth,
                        this.items,
                        this.onChange,
                        this.firstInt,
                        this.secondInt,
                        composer,
                        (Integer) secondArg);
            }
        }
    }

    /**
     * kind comes last and is the only difference between the two uses, so a caller must pass 0 to
     * get the tag spinner.
     */
    public HeaderSportComposeLambda(
            Modifier modifier,
            String title,
            long first,
            long second,
            long third,
            long fourth,
            List items,
            Function1 onChange,
            int firstInt,
            int secondInt,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.items = items;
        this.onChange = onChange;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
