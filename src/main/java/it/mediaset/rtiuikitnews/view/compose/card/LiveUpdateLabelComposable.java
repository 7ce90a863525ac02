/*
 * Turns a live-update label into a three-argument function taking a String, a Composer and an
 * Integer. The captured schema, text color, date format and live update are passed, along with the
 * incoming String, to the label function of the small, special or standard opening card. The
 * variant chooses which of the three.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function3;

public final class LiveUpdateLabelComposable implements Function3 {
    // Selects which opening card's label composable is invoked
    public final int variant;
    public final ColorSchema colorSchema;
    public final long textColor;
    /**
     * Held by reference and used by every invocation. SimpleDateFormat instances are not
     * synchronized, so concurrent invocations must not share it.
     */
    public final SimpleDateFormat dateFormat;
    public final LiveUpdate liveUpdate;

    /**
     * textColor is passed on to the label untouched, as a long.
     */
    public LiveUpdateLabelComposable(ColorSchema schema, long textColor, SimpleDateFormat format, LiveUpdate update, int variant) {
        this.variant = variant;
        colorSchema = schema;
        this.textColor = textColor;
        dateFormat = format;
        liveUpdate = update;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 is the small card, 1 the special card, and every other value, including
        // negatives, the standard card.
        switch (variant) {
            case 0:
                {
                    String s = (String) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return OpeningSmallExtKt.liveUpdateLabel(colorSchema, textColor, dateFormat, liveUpdate, s,
                            composer, intValue);
                }
            case 1:
                {
                    String s = (String) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return OpeningSpecialExtKt.liveUpdateLabel(colorSchema, textColor, dateFormat, liveUpdate, s,
                            composer, intValue);
                }
            default:
                {
                    String s = (String) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return OpeningStandardExtKt.liveUpdateLabel(colorSchema, textColor, dateFormat, liveUpdate, s,
                            composer, intValue);
                }
        }
    }
}
