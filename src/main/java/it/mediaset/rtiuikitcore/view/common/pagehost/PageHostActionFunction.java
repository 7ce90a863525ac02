/*
 * Captures a Compose State and a selector as a one-argument function. Its invoke() casts the
 * incoming argument to the type the selector expects and hands it, together with the captured
 * State, to a page host or paragraph helper. It passes on the State object itself, not a value
 * read from it at construction.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitnews.view.paragraph.subhelper.HtmlParagraphSubHelper;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper;

import kotlin.jvm.functions.Function1;

public final class PageHostActionFunction implements Function1 {
    // Chooses which action invoke() runs
    public final int selector;
    public final State state;

    public PageHostActionFunction(int id, State state) {
        this.selector = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        // Cases 1 and 3 both take a FrameLayout, and case 4 and the default both take a Context.
        // For the same kind of argument, only the selector decides which helper runs, and unlisted
        // ids go to the layout container case.
        switch (this.selector) {
            case 0:
                LazyListScope scope = (LazyListScope) target;
                return PageLazyColumnKt.buildLazyColumnContent(this.state, scope);
            case 1:
                FrameLayout hostView = (FrameLayout) target;
                return PageLazyColumnKt.addPrvToLayout(this.state, hostView);
            case 2:
                DisposableEffectScope effectScope = (DisposableEffectScope) target;
                return PageLazyColumnKt.disposeRecyclerViewEffect(this.state, effectScope);
            case 3:
                FrameLayout frame = (FrameLayout) target;
                return HtmlParagraphSubHelper.updateFrameView(this.state, frame);
            case 4:
                Context webCtx = (Context) target;
                return IWebViewParagraphSubHelper.resolveStateView(this.state, webCtx);
            default:
                Context layoutCtx = (Context) target;
                return IWebViewParagraphSubHelper.createLayoutContainer(this.state, layoutCtx);
        }
    }
}
