/*
 * Captures every argument of a text flow composable call so that the call can be repeated later.
 * invoke takes a Composer and a boxed Integer and forwards them to TextFlowKt, together with all
 * captured fields unchanged and in fixed order. The text field is typed CharSequence so one class
 * serves both the String and the AnnotatedString variant, with kind choosing between them. Nothing
 * is computed or cached here; each invoke makes the full call again.
 */
package it.mediaset.rtiuikitnews.view.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function2;

public final class TextFlowRenderFunction2 implements Function2 {
    // 0 recomposes the String variant, anything else the AnnotatedString variant.
    public final int kind;
    /**
     * Must be a String when kind is 0 and an AnnotatedString otherwise. The cast happens only on
     * invoke, so a wrong type passes construction and fails there with ClassCastException.
     */
    public final CharSequence text;
    public final Modifier modifier;
    public final TextFlowObstacleAlignment obstacleAlignment;
    /**
     * color, fontSize, letterSpacing and lineHeight are kept as raw long values and passed through
     * exactly as received, with no conversion in this class.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final Function2 onTextLayout;
    public final TextStyle style;
    public final Function2 obstacle;
    /**
     * changed, changed1 and defaults are int flags fixed at construction and passed unchanged on
     * every invoke. Only the Composer and the Integer argument vary between calls.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFlowRenderFunction2(CharSequence text, Modifier modifier, TextFlowObstacleAlignment obstacleAlignment,
            long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, Function2 onTextLayout, TextStyle style, Function2 obstacle, int changed,
            int changed1, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.obstacleAlignment = obstacleAlignment;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.obstacle = obstacle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // Unboxing into int throws NullPointerException if the second argument is
                    // null, and the cast throws ClassCastException if it is not an Integer.
                    int intValue = (Integer) obj2;
                    return TextFlowKt.recomposeTextFlow((String) this.text, this.modifier, this.obstacleAlignment, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.onTextLayout, this.style, this.obstacle, this.changed, this.changed1, this.defaults, (Composer) obj, intValue);
                }
            default:
                {
                    int intValue = (Integer) obj2;
                    // Uses the same captured arguments in the same order as the String branch;
                    // only the text cast and the target method differ.
                    return TextFlowKt.recomposeAnnotatedTextFlow((AnnotatedString) this.text, this.modifier, this.obstacleAlignment, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.onTextLayout, this.style, this.obstacle, this.changed, this.changed1, this.defaults, (Composer) obj, intValue);
                }
        }
    }
}
