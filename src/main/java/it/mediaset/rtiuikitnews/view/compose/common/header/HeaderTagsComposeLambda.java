/*
 * Re-runs one of two header composables through a two-argument function taking the Composer and an
 * Integer. Kind 0 recomposes a second-level category element from a
 * HeaderSecondLevelCategoryBundle; any other kind recomposes related tags from a TagItem array.
 * Both receive the same modifier, click callback and stored int.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.item.TagItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderTagsComposeLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Function1 onClick;
    /**
     * Forwarded unchanged in both branches, directly before the Composer.
     */
    public final int intValue;

    @Override
    public final Object invoke(Object firstArg,Object secondArg) {




        // Kind 0 goes to recomposeCategoryElement; every other value goes to
        // invokeRelatedTagsRecompose.
        switch (kind) {
            case 0: {


                return CHeaderSportSpecialKt.recomposeCategoryElement(
                        this.modifier,
                        (HeaderSecondLevelCategoryBundle) this.first,
                        this.onClick,
                        this.intValue,
                        (Composer) firstArg,
                        (Integer) secondArg);
            }
            default: {


                return CHeaderTagKt.invokeRelatedTagsRecompose(
                        this.modifier,
                        (TagItem[]) this.first,
                        this.onClick,
                        this.intValue,
                        (Composer) firstArg,
                        (Integer) secondArg);
            }
        }
    }

    /**
     * first is untyped and must match kind: a category bundle for 0 and a TagItem array otherwise,
     * or the cast in invoke throws.
     */
    public HeaderTagsComposeLambda(
            Modifier modifier,
            Object first,
            Function1 onClick,
            int intValue,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.onClick = onClick;
        this.intValue = intValue;
    }
}
