/*
 * Replays the team item card composable so Compose can restart it with a new Composer and flag
 * int. The colour schema comes either as a Flow or as a plain ColorSchema. Both forms get the same
 * view model, modifier, size, enabled flag, click action and changed value.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.viewmodel.TeamItemCardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class TeamItemCardLambda implements Function2 {
    public final int kind;
    public final TeamItemCardViewModel viewModel;
    public final Modifier modifier;
    public final float size;
    /**
     * Held as Object so one field serves both forms: kind 0 casts it to Flow, and any other kind
     * casts it to ColorSchema.
     */
    public final Object schema;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return TeamItemCardExtKt.composeWithSchemaFlow(this.viewModel, this.modifier, this.size, (Flow) this.schema, this.enabled, this.onClick, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TeamItemCardExtKt.composeWithSchema(this.viewModel, this.modifier, this.size, (ColorSchema) this.schema, this.enabled, this.onClick, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Nothing checks schema against kind here; a mismatch shows up only when invoke casts it.
     */
    public TeamItemCardLambda(TeamItemCardViewModel teamItemCardViewModel, Modifier modifier, float size, Object schema, boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.viewModel = teamItemCardViewModel;
        this.modifier = modifier;
        this.size = size;
        this.schema = schema;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }
}
