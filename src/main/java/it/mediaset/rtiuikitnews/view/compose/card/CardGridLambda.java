/*
 * Captures the arguments of two composables, the gallery agency caption and the team grid card. It
 * replays the chosen one when Compose calls invoke with a Composer and flag int. Each constructor
 * fixes kind and puts different values into the same fields, so what a field means depends on
 * which constructor ran.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem;
import it.mediaset.rtiuikitnews.view.compose.common.widget.CTeamGridCardKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardGridLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    public final boolean enabled;
    public final Object items;
    public final Object item;
    /**
     * A packed long: the background value for the caption kind and the padding value for the grid
     * kind.
     */
    public final long padding;
    /**
     * A Function0 click handler for kind 0 but a Color for kind 1; invoke casts it to match.
     */
    public final Object extra;
    public final Modifier modifier;
    public final int changed;
    public final int changedExtra;
    /**
     * Typed as the general Function because kind 0 stores a Function0 here and kind 1 a Function1.
     */
    public final Function onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GalleryCardExtKt.recomposeAgencyCaption(this.modifier, this.selected, this.enabled, (String) this.items, (String) this.item, (Function0) this.extra, this.padding, (Function0) this.onClick, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CTeamGridCardKt.recomposeTeamGrid(this.modifier, (List) this.items, (TeamItem) this.item, this.padding, (Color) this.extra, this.selected, this.enabled, (Function1) this.onClick, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Argument names differ from field names. Expanded and useAccordion land in selected and
     * enabled, and agency and caption in items and item. The onClick argument goes to extra, while
     * onMultiline goes to the onClick field.
     */
    public CardGridLambda(Modifier modifier, boolean expanded, boolean useAccordion, String agency, String caption, Function0 onClick, long background, Function0 onMultiline, int changed, int changedExtra) {
        this.kind = 0;
        this.modifier = modifier;
        this.selected = expanded;
        this.enabled = useAccordion;
        this.items = agency;
        this.item = caption;
        this.extra = onClick;
        this.padding = background;
        this.onClick = onMultiline;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    public CardGridLambda(Modifier modifier, List items, TeamItem teamItem, long padding, Color color, boolean selected, boolean enabled, Function1 onClick, int changed, int changedExtra) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.item = teamItem;
        this.padding = padding;
        this.extra = color;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }
}
