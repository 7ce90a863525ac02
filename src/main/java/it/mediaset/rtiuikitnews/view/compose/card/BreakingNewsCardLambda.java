/*
 * Recompose callback for the breaking news cards. It captures one card's modifier, colour schema,
 * text, url and flag ints, and each invoke hands all of them, plus the composer and int from the
 * caller, to one of three BreakingNewsExtKt functions.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;

import kotlin.jvm.functions.Function2;

public final class BreakingNewsCardLambda implements Function2 {
    // Selects the function the call is forwarded to.
    public final int kind;
    public final Modifier $variantStyleMod;
    public final ColorSchema $style;
    public final String $textContent;
    public final String $url;
    /**
     * Both stored flags are forwarded exactly as captured; the composer and int that arrive in
     * invoke are appended after them.
     */
    public final int $changed;
    public final int $defaultFlags;

    public BreakingNewsCardLambda(Modifier $variantStyleMod, ColorSchema $style, String $textContent, String $url, int $changed, int $defaultFlags, int kind) {
        this.kind = kind;
        this.$variantStyleMod = $variantStyleMod;
        this.$style = $style;
        this.$textContent = $textContent;
        this.$url = $url;
        this.$changed = $changed;
        this.$defaultFlags = $defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return BreakingNewsExtKt.recomposeBreakingNews(this.$variantStyleMod, this.$style, this.$textContent, this.$url, this.$changed, this.$defaultFlags, composer, intValue);
            case 1:
                return BreakingNewsExtKt.recomposeSecondBreakingNews(this.$variantStyleMod, this.$style, this.$textContent, this.$url, this.$changed, this.$defaultFlags, composer, intValue);
            // Every kind other than 0 and 1, for example 2 or -1, lands here. All three branches
            // take the same argument list.
            default:
                return BreakingNewsExtKt.recomposeThirdBreakingNews(this.$variantStyleMod, this.$style, this.$textContent, this.$url, this.$changed, this.$defaultFlags, composer, intValue);
        }
    }
}
