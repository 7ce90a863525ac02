/*
 * Binds a context and a selector into a one-argument function. Its invoke() casts the incoming
 * argument and passes it, together with the stored context, to one of five static helpers.
 * Selector 0 builds a frame layout from two contexts, and the other selectors show header
 * navigation toasts.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost;

import android.content.Context;

import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSportSpecialKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialNav;

import kotlin.jvm.functions.Function1;

public final class ContextActionFunction implements Function1 {
    // Chooses which action invoke() runs
    public final int selector;
    public final Context context;

    public ContextActionFunction(Context context, int id) {
        this.selector = id;
        this.context = context;
    }

    @Override
    public final Object invoke(Object target) {
        // Any selector other than 0 to 3 reaches the not-selected toast. Every toast case casts
        // the argument to HeaderSportSpecialNav and throws ClassCastException for anything else.
        switch (this.selector) {
            case 0:
                Context builderContext = (Context) target;
                return PageLazyColumnKt.createFrameLayout(this.context, builderContext);
            case 1:
                HeaderSportSpecialNav navItem = (HeaderSportSpecialNav) target;
                return CHeaderSportSpecialKt.showNavToast(this.context, navItem);
            case 2:
                HeaderSportSpecialNav selectedNav = (HeaderSportSpecialNav) target;
                return CHeaderSportSpecialKt.showOneSelectedToast(this.context, selectedNav);
            case 3:
                HeaderSportSpecialNav tagValue = (HeaderSportSpecialNav) target;
                return CHeaderSportSpecialKt.showTagToast(this.context, tagValue);
            default:
                HeaderSportSpecialNav emptyNav = (HeaderSportSpecialNav) target;
                return CHeaderSportSpecialKt.showNotSelectedNavToast(this.context, emptyNav);
        }
    }
}
