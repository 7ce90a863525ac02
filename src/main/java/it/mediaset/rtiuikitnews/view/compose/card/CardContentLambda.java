/*
 * Recompose callback for heading leaves, the breaking news table row, the item hub card and the
 * opening image, all sharing one set of captured values. Each constructor stores its arguments in
 * the same five Object slots. invoke casts those slots back to the types that kind expects and
 * then calls the matching HeadingLeafExtKt, BreakingNewsTableItemExtKt, ItemHubCardExtKt or
 * OpeningStandardExtKt function. Some branches call a Compose function directly and return Unit;
 * the rest delegate to a recompose helper and return its result.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel;
import it.mediaset.rtiuikitnews.view.util.BrandReference;
import it.mediaset.rtiuikitnews.view.util.PlayerHolder;
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * The Object fields are reused slots; which type each holds depends on kind and is set by the
 * constructor.
 */
public final class CardContentLambda implements Function2 {
    // Selects the function the call is forwarded to; the Object fields hold different types per kind.
    public final int kind;
    public final Modifier $modifier;
    public final Object $style;
    public final Object $textColor;
    public final Object $size;
    public final Object $text;
    public final Object $url;
    public final int $changed;
    /**
     * Forwarded as captured in every branch except kind 2. $changed is forwarded raw to the
     * helpers but adjusted before the direct Compose calls.
     */
    public final int $defaultFlags;

    /**
     * Sets kind 0. Here $textColor holds the heading leaf type, $size the image, $text the text,
     * and $url a PlayerHolder rather than a url.
     */
    public CardContentLambda(Modifier $modifier, ColorSchema $style, HeadingLeafType $textColor, IImage $size, String $text, PlayerHolder $url, int $changed, int $defaultFlags) {
        this.kind = 0;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$textColor = $textColor;
        this.$size = $size;
        this.$text = $text;
        this.$url = $url;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    /**
     * Sets kind 1, the same heading leaf data without a player; here $url holds a second String.
     */
    public CardContentLambda(Modifier $modifier, ColorSchema $style, HeadingLeafType $textColor, String $text, String $url, IImage $size, int $changed, int $defaultFlags) {
        this.kind = 1;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$textColor = $textColor;
        this.$text = $text;
        this.$url = $url;
        this.$size = $size;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    /**
     * Sets kind 6, which no case names, so it reaches the default branch. Here $textColor and $url
     * both hold Lists of tags.
     */
    public CardContentLambda(Modifier $modifier, IImage $size, BrandReference $style, String $text, List $textColor, List $url, int $changed, int $defaultFlags) {
        this.kind = 6;
        this.$modifier = $modifier;
        this.$size = $size;
        this.$style = $style;
        this.$text = $text;
        this.$textColor = $textColor;
        this.$url = $url;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    /**
     * Takes kind from the caller and is the only way to build kinds 2 and 5. $style must then hold
     * the exact view model type the branch casts it to, and $textColor must be a
     * CollectionViewModel for kind 2 or a Flow of colour schemas for kind 5.
     */
    public CardContentLambda(ItemViewModel $style, Modifier $modifier, Object $textColor, Flow $size, Function $text, Object $url, int $changed, int $defaultFlags, int kind) {
        this.kind = kind;
        this.$style = $style;
        this.$modifier = $modifier;
        this.$textColor = $textColor;
        this.$size = $size;
        this.$text = $text;
        this.$url = $url;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    /**
     * Sets kind 3. Unlike kind 2, the view model sits in $textColor, the CollectionViewModel in
     * $size and a plain ColorSchema in $style.
     */
    public CardContentLambda(BreakingNewsTableItemViewModel $textColor, Modifier $modifier, CollectionViewModel $size, ColorSchema $style, Function1 $text, Flow $url, int $changed, int $defaultFlags) {
        this.kind = 3;
        this.$textColor = $textColor;
        this.$modifier = $modifier;
        this.$size = $size;
        this.$style = $style;
        this.$text = $text;
        this.$url = $url;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    /**
     * Sets kind 4, which receives a ready ColorSchema in $style. By contrast, kind 5, built
     * through the general constructor, receives a Flow of schemas in $textColor.
     */
    public CardContentLambda(ItemHubCardViewModel $textColor, Modifier $modifier, ColorSchema $style, Flow $size, Function0 $text, Function1 $url, int $changed, int $defaultFlags) {
        this.kind = 4;
        this.$textColor = $textColor;
        this.$modifier = $modifier;
        this.$style = $style;
        this.$size = $size;
        this.$text = $text;
        this.$url = $url;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxed up front even though kinds 2, 4 and 5 never use it.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                ColorSchema colorSchema = (ColorSchema) this.$style;
                HeadingLeafType headingLeafType = (HeadingLeafType) this.$textColor;
                IImage iImage = (IImage) this.$size;
                String str = (String) this.$text;
                PlayerHolder playerHolder = (PlayerHolder) this.$url;
                // Forwards the caller's raw int, unlike the direct calls in kinds 2, 4 and 5.
                return HeadingLeafExtKt.recomposeHeadingLeafWithPlayer(this.$modifier, colorSchema, headingLeafType, iImage, str, playerHolder, this.$changed, this.$defaultFlags, composer, intValue);
            }
            case 1: {
                ColorSchema colorSchema = (ColorSchema) this.$style;
                HeadingLeafType headingLeafType = (HeadingLeafType) this.$textColor;
                String str = (String) this.$text;
                String str2 = (String) this.$url;
                IImage iImage = (IImage) this.$size;
                return HeadingLeafExtKt.recomposeHeadingLeaf(this.$modifier, colorSchema, headingLeafType, str, str2, iImage, this.$changed, this.$defaultFlags, composer, intValue);
            }
            case 2: {
                BreakingNewsTableItemViewModel breakingNewsTableItemViewModel = (BreakingNewsTableItemViewModel) this.$style;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.$textColor;
                Flow colorSchemaFlow = (Flow) this.$size;
                Function1 eventHandler = (Function1) this.$text;
                Flow readLaterFlow = (Flow) this.$url;
                // The table row takes no default arguments, so $defaultFlags is not passed.
                BreakingNewsTableItemExtKt.Compose(breakingNewsTableItemViewModel, this.$modifier, collectionViewModel, colorSchemaFlow, eventHandler, readLaterFlow, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                // The direct Compose call returns nothing, so Unit.INSTANCE serves as the
                // Function2 result.
                return Unit.INSTANCE;
            }
            case 3: {
                BreakingNewsTableItemViewModel breakingNewsTableItemViewModel = (BreakingNewsTableItemViewModel) this.$textColor;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.$size;
                // Here $style carries a ColorSchema, not the view model it carries in kind 2.
                ColorSchema colorSchema = (ColorSchema) this.$style;
                Function1 eventHandler = (Function1) this.$text;
                Flow readLaterFlow = (Flow) this.$url;
                return BreakingNewsTableItemExtKt.recomposeTableItem(breakingNewsTableItemViewModel, this.$modifier, collectionViewModel, colorSchema, eventHandler, readLaterFlow, this.$changed, this.$defaultFlags, composer, intValue);
            }
            case 4: {
                ItemHubCardViewModel itemHubCardViewModel = (ItemHubCardViewModel) this.$textColor;
                ColorSchema colorSchema = (ColorSchema) this.$style;
                Flow readLaterStatusFlow = (Flow) this.$size;
                Function0 onReadLaterIconClicked = (Function0) this.$text;
                Function1 onLinkClicked = (Function1) this.$url;
                // The lowest bit of $changed is set before updateChangedFlags, and the caller's
                // int is ignored. For example, with $changed 4 the call receives
                // updateChangedFlags(5); kinds 2 and 5 do the same.
                ItemHubCardExtKt.Compose(itemHubCardViewModel, this.$modifier, colorSchema, readLaterStatusFlow, onReadLaterIconClicked, onLinkClicked, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                ItemHubCardViewModel itemHubCardViewModel = (ItemHubCardViewModel) this.$style;
                Flow colorSchemaFlow = (Flow) this.$textColor;
                Flow readLaterStatusFlow = (Flow) this.$size;
                Function0 onReadLaterIconClicked = (Function0) this.$text;
                Function1 onLinkClicked = (Function1) this.$url;
                // Same call as kind 4, except that a Flow of colour schemas goes where kind 4
                // passes a ColorSchema.
                ItemHubCardExtKt.Compose(itemHubCardViewModel, this.$modifier, colorSchemaFlow, readLaterStatusFlow, onReadLaterIconClicked, onLinkClicked, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
                return Unit.INSTANCE;
            }
            // Handles kind 6 and every other value not matched above. $textColor becomes the tag
            // list with flags and $url the visual tag list.
            default: {
                IImage iImage = (IImage) this.$size;
                BrandReference brandReference = (BrandReference) this.$style;
                String descriptionLabel = (String) this.$text;
                List tagsWithFlags = (List) this.$textColor;
                List tagsVisual = (List) this.$url;
                return OpeningStandardExtKt.recomposeOpeningImage(this.$modifier, iImage, brandReference, descriptionLabel, tagsWithFlags, tagsVisual, this.$changed, this.$defaultFlags, composer, intValue);
            }
        }
    }
}
