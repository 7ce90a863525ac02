/*
 * One-argument paragraph callbacks. The argument is a reported height for a custom web view (cast
 * to Float), a fullscreen flag for a gallery (Boolean), or a scroll target for a poll (Point).
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import android.graphics.Point;
import android.view.View;

import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Paragraph callbacks taking one value; mode selects which sub helper receives it.
public final class ParagraphCallbackLambda implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(final Object value) {
        switch (mode) {
            case 0:
                return IWebViewParagraphSubHelper.applyParagraphHeight((IWebViewParagraphSubHelper.CustomWebView)first, (View) second, (Float)value);

            case 1:
                ((GalleryParagraphSubHelper) first).handleFullscreenRequest((GalleryCardViewModel) second, (Boolean)value);
                // handleFullscreenRequest's result is not passed on; Unit is returned so that
                // invoke always yields an Object.
                return Unit.INSTANCE;

            default:
                ((PollParagraphSubHelper) first).onScrollTo((View) second, (Point)value);
                // Any mode other than 0 and 1 reaches this branch, so the first slot must then
                // hold a PollParagraphSubHelper.
                return Unit.INSTANCE;
        }
    }

    public ParagraphCallbackLambda(final int mode, final Object first, final Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
