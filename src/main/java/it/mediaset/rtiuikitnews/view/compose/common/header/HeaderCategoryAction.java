/*
 * Turns a click on a second-level category element into a no-argument function that passes the
 * stored element and onClick callback to one of two handlers.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HeaderCategoryAction implements Function0 {

    public final int kind;
    public final HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement element;
    public final Function1 onClick;

    @Override
    public final Object invoke() {



        // Kind 0 goes to invokeCategoryElement; any non-zero value, not only 1, goes to
        // invokeSecondColumnElement.
        if (kind != 0) {


            return CHeaderSportSpecialKt.invokeSecondColumnElement(
                    this.element, this.onClick);
        }

        return CHeaderSportSpecialKt.invokeCategoryElement(
                this.element, this.onClick);
    }

    public HeaderCategoryAction(
            HeaderSportSpecialNav.HeaderSecondLevelNav.HeaderCategoryElement headerCategoryElement,
            Function1 onClick,
            int kind) {
        this.kind = kind;
        this.element = headerCategoryElement;
        this.onClick = onClick;
    }
}
