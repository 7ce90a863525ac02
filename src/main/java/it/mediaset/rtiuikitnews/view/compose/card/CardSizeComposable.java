/*
 * Wraps one text-line render call as a two-argument function of a Composer and an Integer. The
 * constructor captures the text, the two colors, a card size and a changed mask, and invoke
 * forwards them, together with both call-time arguments, to the renderTextLine of one card family.
 * The variant picks that family, so cardSize must hold the size type of the family the variant
 * selects.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CardSizeComposable implements Function2 {
    // Selects between the FotoLook and Lightening card text
    public final int variant;
    public final String text;
    public final long backgroundColor;
    public final long textColor;
    /**
     * Typed as Enum so one field can carry either family's size. Each branch of invoke casts it to
     * the type that branch needs, and a mismatch between variant and size type throws
     * ClassCastException.
     */
    public final Enum cardSize;
    public final int changed;

    /**
     * The parameter order is (text, backgroundColor, textColor, cardSize, changed, variant). The last
     * int is the variant, and the one before it is changed.
     */
    public CardSizeComposable(String text, long backgroundColor, long textColor, Enum cardSize, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cardSize = cardSize;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    FotoLookCardSize cardSize = (FotoLookCardSize) this.cardSize;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return FotoLookCardExtKt.renderTextLine(text, backgroundColor, textColor, cardSize, changed, composer,
                            intValue);
                }
            // Every variant other than 0 lands here, including negatives.
            default:
                {
                    LighteningCardSize cardSize = (LighteningCardSize) this.cardSize;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LighteningCardExtKt.renderTextLine(text, backgroundColor, textColor, cardSize, changed, composer,
                            intValue);
                }
        }
    }
}
