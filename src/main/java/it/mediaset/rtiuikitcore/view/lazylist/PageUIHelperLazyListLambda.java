package it.mediaset.rtiuikitcore.view.lazylist;

import kotlin.jvm.functions.Function0;

/**
 * Lazy list counterpart of the column lambda, with kinds swapped: 0 restores an item position and
 * any other kind the scroll position.
 */
public final class PageUIHelperLazyListLambda implements Function0 {
    public final PageUIHelperLazyListImpl helper;
    public final Integer third;
    public final int kind;
    public final Integer first;
    public final Integer second;

    public PageUIHelperLazyListLambda(PageUIHelperLazyListImpl pageUIHelperLazyListImpl, Integer first, Integer second, Integer third, int kind) {
        this.kind = kind;
        this.helper = pageUIHelperLazyListImpl;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PageUIHelperLazyListImpl itemHelper = this.helper;
                Integer itemFirst = this.first;
                Integer itemSecond = this.second;
                Integer itemThird = this.third;
                PageUIHelperLazyListImpl.restoreScrollItemPositionCallback(itemHelper, itemFirst, itemSecond, itemThird);
                return kotlin.Unit.INSTANCE;
            default:
                PageUIHelperLazyListImpl restoreHelper = this.helper;
                Integer restoreFirst = this.first;
                Integer restoreSecond = this.second;
                Integer restoreThird = this.third;
                PageUIHelperLazyListImpl.restoreScrollPositionCallback(restoreHelper, restoreFirst, restoreSecond, restoreThird);
                return kotlin.Unit.INSTANCE;
        }
    }
}
