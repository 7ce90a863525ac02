/*
 * Defers launching a scroll restore with two captured Integers, for either of the two helper
 * implementations, and returns whatever the launch method returns.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import it.mediaset.rtiuikitcore.view.host.PageUiComposeHelper;

import kotlin.jvm.functions.Function0;

public final class PageUIHelperRestoreLambda implements Function0 {
    public final PageUiComposeHelper helper;
    public final int kind;
    public final Integer first;
    public final Integer second;

    public PageUIHelperRestoreLambda(PageUiComposeHelper pageUiComposeHelper, Integer first, Integer second, int kind) {
        this.kind = kind;
        this.helper = pageUiComposeHelper;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The stored PageUiComposeHelper is cast according to kind. Kind 0 needs a
        // PageUIHelperColumnImpl and any other kind needs a PageUIHelperLazyListImpl; otherwise
        // the cast throws ClassCastException when invoke runs.
        switch (this.kind) {
            case 0:
                return PageUIHelperColumnImpl.launchRestoreScroll((PageUIHelperColumnImpl) this.helper, this.first, this.second);
            default:
                return PageUIHelperLazyListImpl.launchRestoreScroll((PageUIHelperLazyListImpl) this.helper, this.first, this.second);
        }
    }
}
