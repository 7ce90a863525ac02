/*
 * Holds one untyped target. On invoke it either reads a column helper's scrolling state or removes
 * all observed pages held in a map.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PageUIHelperScrollLambda implements Function0 {
    public final Object target;
    public final int kind;

    public PageUIHelperScrollLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind alone decides whether target must be a PageUIHelperColumnImpl or a Map, and a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PageUIHelperColumnImpl.isScrollingState((PageUIHelperColumnImpl) this.target);
            default:
                return PageHostLazyListImpl.removeAllObservedPages((Map) this.target);
        }
    }
}
