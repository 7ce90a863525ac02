/*
 * Captures the arguments of either the opinion card or the Pubbliredazionale card. It replays the
 * chosen composable when Compose calls invoke with a Composer and flag int. The two share most
 * parameters, so one constructor takes them all, and kind decides how data and extra are cast.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitcore.type.CardTemplate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class OpinionAdCardLambda implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * A Flow for kind 0 and a CardTemplate otherwise; extra likewise holds a Function0 or a Color.
     */
    public final Object data;
    public final long primaryColor;
    public final long secondaryColor;
    public final Object extra;
    public final IImage image;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Brush brush;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The opinion branch forwards changed and the incoming flag int as separate
                // parameters.
                return OpinionCardExtKt.recomposeOpinionCard(this.modifier, (Flow) this.data, this.image, this.title, this.subtitle, this.label, this.brush, this.primaryColor, this.secondaryColor, (Function0) this.extra, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // This branch ignores the second argument. It passes changed with the lowest bit
                // set, through updateChangedFlags, as the composable's flags.
                return PubbliredazionaleCardExtKt.renderCard(this.modifier, (CardTemplate) this.data, this.image, this.title, this.subtitle, this.label, this.brush, this.primaryColor, this.secondaryColor, (Color) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
    }

    public OpinionAdCardLambda(Modifier modifier, Object data, IImage image, String title, String subtitle, String label, Brush brush, long primaryColor, long secondaryColor, Object extra, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.brush = brush;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.extra = extra;
        this.changed = changed;
    }
}
