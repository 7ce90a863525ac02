/*
 * Recompose callback for the opening lists of the small and standard opening cards and for the
 * gallery image. The first constructor serves kinds 0 and 1, whose branches read identical slots
 * and differ only in their target. The second constructor fixes kind 2, which the default branch
 * handles by reading the same slots as gallery values. invoke casts the slots back and forwards
 * them with the composer and caller int, returning the helper's result.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import java.io.Serializable;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ColoredListCardLambda implements Function2 {
    // Selects the function the call is forwarded to; the Object fields hold different types per kind.
    public final int kind;
    public final Modifier $modifier;
    /**
     * Typed Serializable so it can carry either a ColorSchema for kinds 0 and 1 or a GalleryType
     * for the gallery branch.
     */
    public final Serializable $style;
    public final Object $rendition;
    public final Object $scrollValue;
    /**
     * Never boxed or cast; it goes straight to every target as a long.
     */
    public final long $spaceSize;
    public final Object $onChange;
    /**
     * Kept as the general Function type and narrowed in invoke: to Function1 for the list branches
     * and to Function2 for the gallery branch.
     */
    public final Function $callback;
    public final int $changed;
    public final int $defaultFlags;

    /**
     * kind must be 0 or 1 here. Any other value falls to the default branch, which casts $style to
     * GalleryType and $rendition to the gallery listener.
     */
    public ColoredListCardLambda(Modifier $modifier, ColorSchema $style, List $rendition, Flow $scrollValue, long $spaceSize, Function0 $onChange, Function1 $callback, int $changed, int $defaultFlags, int kind) {
        this.kind = kind;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$rendition = $rendition;
        this.$scrollValue = $scrollValue;
        this.$spaceSize = $spaceSize;
        this.$onChange = $onChange;
        this.$callback = $callback;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    /**
     * Slot use differs from the first constructor: $rendition holds the listener, $scrollValue the
     * image and $onChange the title String.
     */
    public ColoredListCardLambda(Modifier $modifier, GalleryType $style, IGalleryCardInteractionListener $rendition, int $changed, IImage $scrollValue, String $onChange, long $spaceSize, Function2 $callback, int $defaultFlags) {
        this.kind = 2;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$rendition = $rendition;
        this.$changed = $changed;
        this.$scrollValue = $scrollValue;
        this.$onChange = $onChange;
        this.$spaceSize = $spaceSize;
        this.$callback = $callback;
        this.$defaultFlags = $defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                ColorSchema colorSchema = (ColorSchema) this.$style;
                List list = (List) this.$rendition;
                Flow flow = (Flow) this.$scrollValue;
                Function0 onReadMore = (Function0) this.$onChange;
                Function1 onClick = (Function1) this.$callback;
                return OpeningSmallExtKt.recomposeOpeningList(this.$modifier, colorSchema, list, flow, this.$spaceSize, onReadMore, onClick, this.$changed, this.$defaultFlags, composer, intValue);
            }
            case 1: {
                ColorSchema colorSchema = (ColorSchema) this.$style;
                List list = (List) this.$rendition;
                Flow flow = (Flow) this.$scrollValue;
                Function0 onReadMore = (Function0) this.$onChange;
                Function1 onClick = (Function1) this.$callback;
                return OpeningStandardExtKt.recomposeOpeningList(this.$modifier, colorSchema, list, flow, this.$spaceSize, onReadMore, onClick, this.$changed, this.$defaultFlags, composer, intValue);
            }
            default: {
                GalleryType galleryType = (GalleryType) this.$style;
                IGalleryCardInteractionListener listener = (IGalleryCardInteractionListener) this.$rendition;
                IImage iImage = (IImage) this.$scrollValue;
                String title = (String) this.$onChange;
                Function2 onPositioned = (Function2) this.$callback;
                // Argument order follows the gallery function, with $changed placed before the
                // image and $defaultFlags after the callback.
                return GalleryCardExtKt.recomposeGalleryImage(this.$modifier, galleryType, listener, this.$changed, iImage, title, this.$spaceSize, onPositioned, this.$defaultFlags, composer, intValue);
            }
        }
    }
}
