/*
 * A no-argument action that asks pageHost's page UI helper to smooth-scroll to position 0, the
 * first item. Both kind values do the same thing and return Unit.
 */
package com.veldevik.tgcom.ui.generic;

import it.mediaset.rtiuikitcore.view.host.PageHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToTopAction implements Function0 {
    public final int kind;
    public final PageHost pageHost;

    public ScrollToTopAction(PageHost pageHost, int kind) {
        this.kind = kind;
        this.pageHost = pageHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.pageHost.getPageUiHelper().smoothScrollToPosition(0);
                return Unit.INSTANCE;
            default:
                this.pageHost.getPageUiHelper().smoothScrollToPosition(0);
                return Unit.INSTANCE;
        }
    }
}
