/*
 * Holds the arguments of one of three card composables and, when Compose calls it with a Composer
 * and a changed-flags Integer, casts the stored fields back and calls that composable. Kind 0
 * targets the foto-look card, 1 the lightening card, and any other value the mini box. The Object
 * and Serializable fields are shared slots whose content depends on the kind, so the constructor
 * used must fit the branch invoke() will take.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.IImage;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CardContentLambda2 implements Function2 {
    // Selects which card function invoke() calls.
    public final int kind;

    public final Modifier modifier;
    /**
     * Holds a ColorSchema for kinds 0 and 1, and the title String for the mini box.
     */
    public final Serializable colorSchema;
    /**
     * Holds the size enum for kinds 0 and 1 (FotoLookCardSize or LighteningCardSize), and the
     * subtitle String for the mini box.
     */
    public final Object size;
    public final IImage image;
    public final String text;
    /**
     * Holds the item List for kinds 0 and 1, and the background Brush for the mini box.
     */
    public final Object items;
    public final long startValue;
    public final long endValue;
    public final int count;

    /**
     * Only kinds 0 and 1 fit here: any other kind reaches the default branch, which casts the
     * ColorSchema slot to String and fails. The size enum must also match the kind,
     * FotoLookCardSize for 0 and LighteningCardSize for 1.
     */
    public CardContentLambda2(
            Modifier modifier,
            ColorSchema colorSchema,
            Enum size,
            IImage image,
            String text,
            List items,
            long startValue,
            long endValue,
            int count, int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.colorSchema = colorSchema;
        this.size = size;
        this.image = image;
        this.text = text;
        this.items = items;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
    }

    /**
     * Sets kind 2, which invoke() serves in its default branch, and packs title into colorSchema,
     * subtitle into size and the brush into items. The two colors go into startValue and endValue,
     * and the border value goes into count.
     */
    public CardContentLambda2(
            Modifier modifier,
            IImage image,
            String text,
            String title,
            String subtitle,
            Brush backgroundBrush,
            long titleColor,
            long subtitleColor,
            int borderColor
    ) {
        this.kind = 2;
        this.modifier = modifier;
        this.image = image;
        this.text = text;
        this.colorSchema = title;
        this.size = subtitle;
        this.items = backgroundBrush;
        this.startValue = titleColor;
        this.endValue = subtitleColor;
        this.count = borderColor;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                ColorSchema colorSchema = (ColorSchema) this.colorSchema;
                FotoLookCardSize size = (FotoLookCardSize) this.size;
                List items = (List) this.items;
                Composer composer = (Composer) arg0;
                // arg1 is unboxed and passed on unchanged as the composable's changed flags.
                int changed = (Integer) arg1;
                return FotoLookCardExtKt.renderFotoLookCard(modifier, colorSchema, size, image, text, items, startValue, endValue, count, composer, changed);
            case 1:
                ColorSchema colorSchema2 = (ColorSchema) this.colorSchema;
                LighteningCardSize size2 = (LighteningCardSize) this.size;
                List items2 = (List) this.items;
                Composer composer2 = (Composer) arg0;
                int changed2 = (Integer) arg1;
                return LighteningCardExtKt.renderLighteningCard(modifier, colorSchema2, size2, image, text, items2, startValue, endValue, count, composer2, changed2);
            default:
                String title = (String) this.colorSchema;
                String subtitle = (String) this.size;
                Brush backgroundBrush = (Brush) this.items;
                Composer composer3 = (Composer) arg0;
                int changed3 = (Integer) arg1;
                return PubbliredazionaleCardExtKt.renderBoxMini(modifier, image, text, title, subtitle, backgroundBrush, startValue, endValue, count, composer3, changed3);
        }
    }
}
