/*
 * Captures the arguments of a poll card composable so it can be invoked later as a function of a
 * Composer and an Integer. One constructor takes a ColorSchema after the modifier and fixes
 * variant 0. The other takes a Flow in the last schema slot, moves flow ahead of enabled, and
 * fixes variant 1. invoke casts the Object-typed colorSchema back to the type its constructor
 * stored. It then forwards it, with the callbacks, the masks and the call-time Integer, to the
 * schema or flow form of the poll card.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class PollCardComposable implements Function2 {
    // Selects which poll card composable is invoked; set by the chosen constructor
    public final int variant;
    public final PollCardViewModel viewModel;
    public final Modifier modifier;
    // Either a ColorSchema or a Flow, depending on the variant
    public final Object colorSchema;
    /**
     * Passed through as-is; this class never branches on it.
     */
    public final boolean enabled;
    public final Flow flow;
    public final Flow flow2;
    /**
     * The callbacks are forwarded in one fixed order in both variants. Four of them are Function1,
     * so swapping two at a call site still type-checks.
     */
    public final Function1 sendVoteEvent;
    public final Function0 getPollResults;
    public final Function1 createPlayerHolder;
    public final Function1 scrollToViewOnLoaded;
    public final Function1 sendNavigationEvent;
    public final int changed;
    public final int defaults;

    public PollCardComposable(PollCardViewModel viewModel, Modifier modifier, ColorSchema colorSchema, boolean enabled,
            Flow flow, Flow flow2, Function1 sendVoteEvent, Function0 getPollResults, Function1 createPlayerHolder, Function1 scrollToViewOnLoaded,
            Function1 sendNavigationEvent, int changed, int defaults) {
        variant = 0;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.colorSchema = colorSchema;
        this.enabled = enabled;
        this.flow = flow;
        this.flow2 = flow2;
        this.sendVoteEvent = sendVoteEvent;
        this.getPollResults = getPollResults;
        this.createPlayerHolder = createPlayerHolder;
        this.scrollToViewOnLoaded = scrollToViewOnLoaded;
        this.sendNavigationEvent = sendNavigationEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set the variant, so the default branch is reached by variant 1
        // alone.
        switch (variant) {
            case 0:
                {
                    ColorSchema colorSchema = (ColorSchema) this.colorSchema;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PollCardExtKt.recomposePollCardWithSchema(viewModel, modifier, colorSchema, enabled, flow,
                            flow2, sendVoteEvent, getPollResults, createPlayerHolder, scrollToViewOnLoaded, sendNavigationEvent, changed, defaults,
                            composer, intValue);
                }
            default:
                {
                    Flow colorSchema = (Flow) this.colorSchema;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The flow form takes flow before enabled and the colorSchema Flow after
                    // flow2, the same order as its constructor.
                    return PollCardExtKt.recomposePollCard(viewModel, modifier, flow, enabled, flow2, colorSchema,
                            sendVoteEvent, getPollResults, createPlayerHolder, scrollToViewOnLoaded, sendNavigationEvent, changed, defaults, composer,
                            intValue);
                }
        }
    }

    /**
     * Overload resolution picks this constructor when a Flow, not a ColorSchema, follows the
     * modifier.
     */
    public PollCardComposable(PollCardViewModel viewModel, Modifier modifier, Flow flow, boolean enabled, Flow flow2,
            Flow colorSchema, Function1 sendVoteEvent, Function0 getPollResults, Function1 createPlayerHolder, Function1 scrollToViewOnLoaded,
            Function1 sendNavigationEvent, int changed, int defaults) {
        variant = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flow = flow;
        this.enabled = enabled;
        this.flow2 = flow2;
        this.colorSchema = colorSchema;
        this.sendVoteEvent = sendVoteEvent;
        this.getPollResults = getPollResults;
        this.createPlayerHolder = createPlayerHolder;
        this.scrollToViewOnLoaded = scrollToViewOnLoaded;
        this.sendNavigationEvent = sendNavigationEvent;
        this.changed = changed;
        this.defaults = defaults;
    }
}
