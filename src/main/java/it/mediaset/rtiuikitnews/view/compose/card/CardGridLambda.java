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

/**
 * Restart lambda serving two unrelated composables. Each constructor fixes kind, and the untyped
 * fields items, item, extra and onClick are reinterpreted per kind.
 */
public final class CardGridLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    public final boolean enabled;
    public final Object items;
    public final Object item;
    public final long padding;
    public final Object extra;
    public final Modifier modifier;
    public final int changed;
    public final int changedExtra;
    public final Function onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // For kind 0, items and item hold the two caption strings, and extra and onClick
                // are both Function0.
                return GalleryCardExtKt.recomposeAgencyCaption(this.modifier, this.selected, this.enabled, (String) this.items, (String) this.item, (Function0) this.extra, this.padding, (Function0) this.onClick, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // For kind 1, extra is a boxed Color and onClick a Function1. The boolean order
                // also differs from the caption call.
                return CTeamGridCardKt.recomposeTeamGrid(this.modifier, (List) this.items, (TeamItem) this.item, this.padding, (Color) this.extra, this.selected, this.enabled, (Function1) this.onClick, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * changed and changedExtra carry two words of changed flags, since one int cannot hold bits
     * for this many parameters.
     */
    public CardGridLambda(Modifier modifier, boolean z, boolean z2, String str, String str2, Function0 function0, long j, Function0 function02, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.selected = z;
        this.enabled = z2;
        this.items = str;
        this.item = str2;
        this.extra = function0;
        this.padding = j;
        this.onClick = function02;
        this.changed = i;
        this.changedExtra = i2;
    }

    public CardGridLambda(Modifier modifier, List list, TeamItem teamItem, long j, Color color, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = list;
        this.item = teamItem;
        this.padding = j;
        this.extra = color;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function1;
        this.changed = i;
        this.changedExtra = i2;
    }
}
