package it.mediaset.rtiuikitnews.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitnews.view.compose.card.GalleryCardExtKt;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.VideoParagraphSubHelper;
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves three call targets, chosen by kind: 0 for NewsComposableContainer, 1 for the
 * gallery buttons, and any other value for VideoParagraphWrapper.
 */
public final class CommonComposeLambda implements Function2 {
    // Selects the function the call is forwarded to.
    public final int kind;
    public final Modifier $modifier;
    public final int $value;
    public final Object receiver;
    public final int $changed;

    /**
     * This constructor always sets kind 1, so receiver must be the gallery listener.
     */
    public CommonComposeLambda(Modifier modifier, int $value, IGalleryCardInteractionListener receiver, int $changed) {
        this.kind = 1;
        this.$modifier = modifier;
        this.$value = $value;
        this.receiver = receiver;
        this.$changed = $changed;
    }

    /**
     * receiver must match kind, or the cast in invoke throws ClassCastException.
     */
    public CommonComposeLambda(Object receiver, Modifier modifier, int $value, int $changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.$modifier = modifier;
        this.$value = $value;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; unboxing null throws.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                NewsComposableContainer newsComposableContainer = (NewsComposableContainer) this.receiver;
                // Here $value holds the changed flags and $changed the default flags.
                newsComposableContainer.CInfiniteScrollLoadMore(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$value | 1), this.$changed);
                return Unit.INSTANCE;
            case 1:
                IGalleryCardInteractionListener iGalleryCardInteractionListener = (IGalleryCardInteractionListener) this.receiver;
                return GalleryCardExtKt.recomposeGalleryButtons(this.$modifier, this.$value, iGalleryCardInteractionListener, this.$changed, composer, intValue);
            default:
                VideoParagraphSubHelper.VideoParagraphWrapper videoParagraphWrapper = (VideoParagraphSubHelper.VideoParagraphWrapper) this.receiver;
                return VideoParagraphSubHelper.VideoParagraphWrapper.recomposeContent(videoParagraphWrapper, this.$modifier, this.$value, this.$changed, composer, intValue);
        }
    }
}
