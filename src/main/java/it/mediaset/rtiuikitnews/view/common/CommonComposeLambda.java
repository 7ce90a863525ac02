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
    public final Object fForwarding;
    public final int $changed;

    /**
     * This constructor always sets kind 1, so fForwarding must be the gallery listener.
     */
    public CommonComposeLambda(Modifier modifier, int $value, IGalleryCardInteractionListener f, int $changed) {
        this.kind = 1;
        this.$modifier = modifier;
        this.$value = $value;
        this.fForwarding = f;
        this.$changed = $changed;
    }

    /**
     * fForwarding must match kind, or the cast in invoke throws ClassCastException.
     */
    public CommonComposeLambda(Object fForwarding, Modifier modifier, int $value, int $changed, int kind) {
        this.kind = kind;
        this.fForwarding = fForwarding;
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
                NewsComposableContainer newsComposableContainer = (NewsComposableContainer) this.fForwarding;
                // Here $value holds the changed flags and $changed the default flags.
                newsComposableContainer.CInfiniteScrollLoadMore(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$value | 1), this.$changed);
                return Unit.INSTANCE;
            case 1:
                IGalleryCardInteractionListener iGalleryCardInteractionListener = (IGalleryCardInteractionListener) this.fForwarding;
                return GalleryCardExtKt.recomposeGalleryButtons(this.$modifier, this.$value, iGalleryCardInteractionListener, this.$changed, composer, intValue);
            default:
                VideoParagraphSubHelper.VideoParagraphWrapper videoParagraphWrapper = (VideoParagraphSubHelper.VideoParagraphWrapper) this.fForwarding;
                return VideoParagraphSubHelper.VideoParagraphWrapper.recomposeContent(videoParagraphWrapper, this.$modifier, this.$value, this.$changed, composer, intValue);
        }
    }
}
