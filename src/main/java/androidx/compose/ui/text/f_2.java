/*
 * Save functions for text style values: each takes a SaverScope and a value and returns a saved
 * form, and the int a picks which value type is handled. Composite values become lists, and their
 * nested values go through SaversKt.a with the saver given for them. Single-field wrappers are
 * saved by returning their a field directly.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        switch (this.a) {
            case 0:
                TextLinkStyles textLinkStyles = (TextLinkStyles) obj2;
                SaverKt$Saver$1 spanStyleSaver = SaversKt.i;
                Object[] saved = new Object[4];
                // All four span styles use the same saver and are listed in the fixed order a, b,
                // c, d.
                saved[0] = SaversKt.a(textLinkStyles.a, spanStyleSaver, saverScope);
                saved[1] = SaversKt.a(textLinkStyles.b, spanStyleSaver, saverScope);
                saved[2] = SaversKt.a(textLinkStyles.c, spanStyleSaver, saverScope);
                saved[3] = SaversKt.a(textLinkStyles.d, spanStyleSaver, saverScope);
                return CollectionsKt.arrayListOf(saved);
            case 1:
                PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj2;
                // Field b is wrapped in an EmojiSupportMatch before saving, so the list holds a
                // first and then the saved wrapper.
                return CollectionsKt.arrayListOf(new Object[]{platformParagraphStyle.a, SaversKt.a(new EmojiSupportMatch(platformParagraphStyle.b), Savers_androidKt.b, saverScope)});
            case 2:
                // Cases 2, 3 and the default save a wrapper by returning its single a field.
                return ((EmojiSupportMatch) obj2).a;
            case 3:
                return ((LineBreak) obj2).a;
            case 4:
                TextMotion textMotion = (TextMotion) obj2;
                // Here the saved Linearity comes first and b second, the reverse of case 1's
                // order.
                return CollectionsKt.arrayListOf(new Object[]{SaversKt.a(new TextMotion.Linearity(textMotion.a), Savers_androidKt.e, saverScope), textMotion.b});
            default:
                return ((TextMotion.Linearity) obj2).a;
        }
    }
}
