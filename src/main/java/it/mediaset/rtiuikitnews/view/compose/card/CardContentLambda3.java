/*
 * Holds the arguments of one of three composable calls so the call can be replayed with a new
 * Composer: two image-embed variants and the slider item's top image. Each constructor fixes kind
 * and maps its arguments onto shared fields, and invoke casts them back. A field holds different
 * things per kind, so constructors and the switch must stay in step.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class CardContentLambda3 implements Function2 {
    /**
     * These slots change runtime type with kind. For example, data is a ColorSchema for kind 0,
     * the paragraph text size flow for kind 1, and an IImage for kind 2.
     */
    public final Object viewModel;
    public final Object data;
    public final String caption;
    public final Object view;
    public final Object items;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Compose calls this with (Composer, Integer).
        switch (this.kind) {
            case 0 -> {
                // The image-embed kinds ignore the second argument. Instead they pass the captured
                // changed flags, with the lowest bit set and run through updateChangedFlags.
                ImageEmbedExtKt.Compose((ImageEmbedViewModel) this.viewModel, this.modifier, (ColorSchema) this.data, this.caption, (TextView) this.view, (Flow) this.items, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Kind 1 keeps the colour schema flow in items and the text size flow in data,
                // swapped relative to kind 0. The reads here are swapped too, so the call gets
                // them in the same positions as kind 0.
                ImageEmbedExtKt.Compose((ImageEmbedViewModel) this.viewModel, this.modifier, (Flow) this.items, this.caption, (TextView) this.view, (Flow) this.data, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default -> {
                // Only the slider branch forwards the incoming flag int from the second argument,
                // alongside the captured changed value as a separate parameter.
                return SliderItemBoxExtKt.recomposeTopImage(this.modifier, (SliderItemDimension) this.viewModel, (IImage) this.data, this.caption, (Color) this.view, (List) this.items, this.changed, (Composer) arg1, ((Integer) arg2).intValue());
            }
        }
    }

    public CardContentLambda3(Modifier modifier, SliderItemDimension sliderItemDimension, IImage image, String titleLabel, Color cardColor, List tagList, int changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.viewModel = sliderItemDimension;
        this.data = image;
        this.caption = titleLabel;
        this.view = cardColor;
        this.items = tagList;
        this.changed = changed;
    }

    public CardContentLambda3(ImageEmbedViewModel imageEmbedViewModel, Modifier modifier, ColorSchema colorSchema, String imagePosition, TextView sourceView, Flow paragraphTextSizeFlow, int changed) {
        this.kind = 0;
        this.viewModel = imageEmbedViewModel;
        this.modifier = modifier;
        this.data = colorSchema;
        this.caption = imagePosition;
        this.view = sourceView;
        this.items = paragraphTextSizeFlow;
        this.changed = changed;
    }

    public CardContentLambda3(ImageEmbedViewModel imageEmbedViewModel, Modifier modifier, Flow colorSchemaFlow, String imagePosition, TextView sourceView, Flow paragraphTextSizeFlow, int changed) {
        this.kind = 1;
        this.viewModel = imageEmbedViewModel;
        this.modifier = modifier;
        this.items = colorSchemaFlow;
        this.caption = imagePosition;
        this.view = sourceView;
        this.data = paragraphTextSizeFlow;
        this.changed = changed;
    }
}
