/*
 * Three-argument content callback that captures one text and reads its arguments according to
 * kind. Kinds 0 and 1 treat the first argument as a second String for BreakingNewsExtKt, while any
 * other kind treats it as a RowScope for the team report row.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class StringCardLambda implements Function3 {
    // Selects the function the call is forwarded to.
    public final int kind;
    public final String $textContent;

    public StringCardLambda(String $textContent, int kind) {
        this.kind = kind;
        this.$textContent = $textContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Callers must pass a first argument that matches the kind. A RowScope given to kind 0, or
        // a String given to the default branch, fails the cast.
        switch (this.kind) {
            case 0: {
                String $textColor = (String) obj;
                Composer composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                return BreakingNewsExtKt.composeText(this.$textContent, $textColor, composer, $changed);
            }
            case 1: {
                String $textColor = (String) obj;
                Composer composer = (Composer) obj2;
                int $changed = (Integer) obj3;
                return BreakingNewsExtKt.composeSecondText(this.$textContent, $textColor, composer, $changed);
            }
            default: {
                RowScope RowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return TeamReportCardItemExtKt.rowContent(this.$textContent, RowScope, composer, intValue);
            }
        }
    }
}
