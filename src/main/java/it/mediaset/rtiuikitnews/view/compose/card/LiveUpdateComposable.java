/*
 * Defers a live-update or news-box image composable as a two-argument function of a Composer and
 * an Integer. The first constructor stores a LiveUpdate with a Function1 and takes the variant
 * from its caller, choosing among the small, special and standard opening cards'
 * recomposeLiveUpdate. The second constructor stores an IImage with a String and fixes the variant
 * at 3, which invoke sends to the news-box image. The captured modifier, schema, text color and
 * masks are passed through in each case.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveUpdateComposable implements Function2 {
    // Selects which composable is invoked; set by the chosen constructor
    public final int variant;
    public final Modifier modifier;
    public final ColorSchema colorSchema;
    public final long textColor;
    // A LiveUpdate or an IImage, depending on the variant
    public final Object content;
    // A Function1 or a String, depending on the variant
    public final Object callbackOrText;
    public final int changed;
    public final int defaults;

    /**
     * Callers pass 0, 1 or 2. Any other value routes to the default branch, which casts content to
     * IImage and callbackOrText to String.
     */
    public LiveUpdateComposable(Modifier modifier, ColorSchema schema, long textColor, LiveUpdate update, Function1 callbackOrText,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        colorSchema = schema;
        this.textColor = textColor;
        content = update;
        this.callbackOrText = callbackOrText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Branches 0 to 2 differ only in the file whose recomposeLiveUpdate they call; the
        // argument order is the same in all three.
        switch (variant) {
            case 0:
                {
                    LiveUpdate content = (LiveUpdate) this.content;
                    Function1 callbackOrText = (Function1) this.callbackOrText;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return OpeningSmallExtKt.recomposeLiveUpdate(modifier, colorSchema, textColor, content,
                            callbackOrText, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    LiveUpdate content = (LiveUpdate) this.content;
                    Function1 callbackOrText = (Function1) this.callbackOrText;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return OpeningSpecialExtKt.recomposeLiveUpdate(modifier, colorSchema, textColor, content,
                            callbackOrText, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    LiveUpdate content = (LiveUpdate) this.content;
                    Function1 callbackOrText = (Function1) this.callbackOrText;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return OpeningStandardExtKt.recomposeLiveUpdate(modifier, colorSchema, textColor, content,
                            callbackOrText, changed, defaults, composer, intValue);
                }
            default:
                {
                    IImage content = (IImage) this.content;
                    String callbackOrText = (String) this.callbackOrText;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The news-box image call takes the text before textColor. The live-update
                    // calls instead take textColor before the content.
                    return NewsBoxExtKt.recomposeNewsBoxImage(modifier, colorSchema, content, callbackOrText,
                            textColor, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Fixes the variant at 3. Here textColor comes after the String, unlike in the other
     * constructor.
     */
    public LiveUpdateComposable(Modifier modifier, ColorSchema colorSchema, IImage content, String callbackOrText,
            long textColor, int changed, int defaults) {
        variant = 3;
        this.modifier = modifier;
        this.colorSchema = colorSchema;
        this.content = content;
        this.callbackOrText = callbackOrText;
        this.textColor = textColor;
        this.changed = changed;
        this.defaults = defaults;
    }
}
