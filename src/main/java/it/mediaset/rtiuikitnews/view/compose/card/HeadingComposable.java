/*
 * Packages the arguments of a heading-style composable so it can be invoked later as a function of
 * a Composer and an Integer. Each of the three constructors fixes the variant by its parameter
 * types: a String title after a ColorSchema gives 0, a Color in the title slot gives 1, and a Link
 * in the second slot gives 2. The fields titleOrColor, subtitleOrFlow and linkOrAction are typed
 * Object so they can hold whatever that constructor took. invoke casts them back according to the
 * variant before calling the matching recompose function.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.Link;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class HeadingComposable implements Function2 {
    // Selects which heading composable is invoked; set by the chosen constructor
    public final int variant;
    public final Modifier modifier;
    public final ColorSchema colorSchema;
    /**
     * Holds a String for variants 0 and 2 and a Color for variant 1.
     */
    public final Object titleOrColor;
    public final long primaryColor;
    public final long secondaryColor;
    public final List items;
    /**
     * Holds a String for variants 0 and 2 and a Flow for variant 1.
     */
    public final Object subtitleOrFlow;
    /**
     * Holds a String for variant 0, a Function0 for variant 1 and a Link for variant 2.
     */
    public final Object linkOrAction;
    public final Function1 onLinkClick;
    /**
     * Both masks are passed on verbatim to the target function; this class never alters them.
     */
    public final int changed;
    public final int defaults;

    public HeadingComposable(Modifier modifier, ColorSchema colorSchema, Color titleOrColor, long primaryColor,
            long secondaryColor, List items, Flow subtitleOrFlow, Function0 linkOrAction, Function1 onLinkClick,
            int changed, int defaults) {
        variant = 1;
        this.modifier = modifier;
        this.colorSchema = colorSchema;
        this.titleOrColor = titleOrColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.items = items;
        this.subtitleOrFlow = subtitleOrFlow;
        this.linkOrAction = linkOrAction;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The variant is final and set only by a constructor, so the casts in each branch match
        // the types that constructor stored.
        switch (variant) {
            case 0:
                {
                    String titleOrColor = (String) this.titleOrColor;
                    String subtitleOrFlow = (String) this.subtitleOrFlow;
                    String linkOrAction = (String) this.linkOrAction;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Argument order differs per target. The leaf heading takes items after the
                    // three strings and before the two colors, while the opening-special card
                    // takes the colors before items.
                    return HeadingLeafExtKt.recomposeHeadingLeaf(modifier, colorSchema, titleOrColor, subtitleOrFlow,
                            linkOrAction, items, primaryColor, secondaryColor, onLinkClick, changed, defaults,
                            composer, intValue);
                }
            case 1:
                {
                    Color titleOrColor = (Color) this.titleOrColor;
                    Flow subtitleOrFlow = (Flow) this.subtitleOrFlow;
                    Function0 linkOrAction = (Function0) this.linkOrAction;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return OpeningSpecialExtKt.recomposeOpeningSpecialCard(modifier, colorSchema, titleOrColor,
                            primaryColor, secondaryColor, items, subtitleOrFlow, linkOrAction, onLinkClick, changed,
                            defaults, composer, intValue);
                }
            // Only the variant 2 constructor leads here, so linkOrAction is read as a Link and
            // both text fields as Strings.
            default:
                {
                    Link linkOrAction = (Link) this.linkOrAction;
                    String titleOrColor = (String) this.titleOrColor;
                    String subtitleOrFlow = (String) this.subtitleOrFlow;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The Link comes first and colorSchema follows items, mirroring this variant's
                    // constructor.
                    return OpeningSpecialExtKt.recomposeOpeningSpecialHeader(modifier, linkOrAction, titleOrColor,
                            subtitleOrFlow, items, colorSchema, primaryColor, secondaryColor, onLinkClick, changed,
                            defaults, composer, intValue);
                }
        }
    }

    public HeadingComposable(Modifier modifier, ColorSchema colorSchema, String titleOrColor, String subtitleOrFlow,
            String linkOrAction, List items, long primaryColor, long secondaryColor, Function1 onLinkClick,
            int changed, int defaults) {
        variant = 0;
        this.modifier = modifier;
        this.colorSchema = colorSchema;
        this.titleOrColor = titleOrColor;
        this.subtitleOrFlow = subtitleOrFlow;
        this.linkOrAction = linkOrAction;
        this.items = items;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    public HeadingComposable(Modifier modifier, Link linkOrAction, String titleOrColor, String subtitleOrFlow,
            List items, ColorSchema colorSchema, long primaryColor, long secondaryColor, Function1 onLinkClick,
            int changed, int defaults) {
        variant = 2;
        this.modifier = modifier;
        this.linkOrAction = linkOrAction;
        this.titleOrColor = titleOrColor;
        this.subtitleOrFlow = subtitleOrFlow;
        this.items = items;
        this.colorSchema = colorSchema;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
