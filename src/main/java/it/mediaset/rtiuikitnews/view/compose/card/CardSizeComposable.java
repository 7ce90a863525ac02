package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Function2 that draws one text line. Variant 0 uses the FotoLook card and any other value uses
 * the Lightening card.
 */
public final class CardSizeComposable implements Function2 {
    // Selects between the FotoLook and Lightening card text
    public final int variant;
    public final String text;
    public final long fontSize;
    public final long lineHeight;
    public final Enum cardSize;
    public final int changed;

    /**
     * The parameter order is (text, fontSize, lineHeight, cardSize, changed, variant). The last
     * int is the variant, and the one before it is changed.
     */
    public CardSizeComposable(String s, long l, long l1, Enum e1, int i, int i1) {
        variant = i1;
        text = s;
        fontSize = l;
        lineHeight = l1;
        cardSize = e1;
        changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // cardSize is stored as a plain Enum, so the right enum type for the variant
                    // is only checked here. A mismatched enum throws ClassCastException.
                    FotoLookCardSize cardSize = (FotoLookCardSize) this.cardSize;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return FotoLookCardExtKt.renderTextLine(text, fontSize, lineHeight, cardSize, changed, composer,
                            intValue);
                }
            default:
                {
                    // Any nonzero variant needs a LighteningCardSize.
                    LighteningCardSize cardSize = (LighteningCardSize) this.cardSize;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LighteningCardExtKt.renderTextLine(text, fontSize, lineHeight, cardSize, changed, composer,
                            intValue);
                }
        }
    }
}
