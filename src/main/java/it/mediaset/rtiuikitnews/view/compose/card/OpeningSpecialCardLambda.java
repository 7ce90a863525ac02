/*
 * Captures every argument of an opening special card composable so that Compose can call it again
 * with a new Composer and a changed-flags Integer. There are two variants. Kind 0 is built by the
 * constructor that takes the data source as a Flow and calls recomposeWithFlows. Kind 1 is built
 * by the one that takes a ColorSchema and calls recomposeWithSchema. The two targets take the same
 * values in different orders, and each constructor lists its parameters in its target's order, so
 * the shared fields let invoke() rebuild either call.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.view.util.PlayerHolder;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class OpeningSpecialCardLambda implements Function2 {
    // 0 recomposes with a flow as data source, otherwise with a color schema.
    public final int kind;
    public final OpeningSpecialCardViewModel viewModel;
    public final Modifier modifier;
    /**
     * Holds a Flow for kind 0 and a ColorSchema for kind 1; each constructor sets kind together
     * with this slot, so the cast in invoke() matches.
     */
    public final Object dataSource;
    public final PlayerHolder playerHolder;
    public final Flow playbackFlow;
    public final Flow stateFlow;
    public final Color startColor;
    public final Color endColor;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function1 onSelect;
    public final Function1 onFocus;
    /**
     * padding, spacing and changeFlags are passed to the target unchanged, ahead of the Composer
     * and the changed value taken from arg1.
     */
    public final int padding;
    public final int spacing;
    public final int changeFlags;

    /**
     * Schema variant, always kind 1: its parameter order follows recomposeWithSchema, with the
     * ColorSchema third and the playback flow after the player holder.
     */
    public OpeningSpecialCardLambda(
            OpeningSpecialCardViewModel viewModel,
            Modifier modifier,
            ColorSchema dataSource,
            PlayerHolder playerHolder,
            Flow playbackFlow,
            Flow stateFlow,
            Color startColor,
            Color endColor,
            Function0 onPlay,
            Function0 onPause,
            Function1 onSelect,
            Function1 onFocus,
            int padding,
            int spacing,
            int changeFlags
    ) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.dataSource = dataSource;
        this.playerHolder = playerHolder;
        this.playbackFlow = playbackFlow;
        this.stateFlow = stateFlow;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.padding = padding;
        this.spacing = spacing;
        this.changeFlags = changeFlags;
    }

    /**
     * Flow variant, always kind 0: its parameter order follows recomposeWithFlows, with the
     * playback flow third and the data-source Flow after the state flow.
     */
    public OpeningSpecialCardLambda(
            OpeningSpecialCardViewModel viewModel,
            Modifier modifier,
            Flow playbackFlow,
            PlayerHolder playerHolder,
            Flow stateFlow,
            Flow dataSource,
            Color startColor,
            Color endColor,
            Function0 onPlay,
            Function0 onPause,
            Function1 onSelect,
            Function1 onFocus,
            int padding,
            int spacing,
            int changeFlags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.playbackFlow = playbackFlow;
        this.playerHolder = playerHolder;
        this.stateFlow = stateFlow;
        this.dataSource = dataSource;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.padding = padding;
        this.spacing = spacing;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                Flow dataSource = (Flow) this.dataSource;
                Composer composer = (Composer) arg0;
                // arg1 is unboxed and becomes the target's changed flags; it is separate from the
                // stored changeFlags, which are also passed.
                int changed = (Integer) arg1;
                return OpeningSpecialExtKt.recomposeWithFlows(viewModel, modifier, playbackFlow, playerHolder, stateFlow, dataSource, startColor, endColor, onPlay, onPause, onSelect, onFocus, padding, spacing, changeFlags, composer, changed);
            default:
                ColorSchema colorSchema = (ColorSchema) this.dataSource;
                Composer composer2 = (Composer) arg0;
                int changed2 = (Integer) arg1;
                return OpeningSpecialExtKt.recomposeWithSchema(viewModel, modifier, colorSchema, playerHolder, playbackFlow, stateFlow, startColor, endColor, onPlay, onPause, onSelect, onFocus, padding, spacing, changeFlags, composer2, changed2);
        }
    }
}
