/*
 * Holds every argument an opening card needs so the card can be composed again later as a function
 * of a Composer and an Integer. Four constructors fix the variant from 0 to 3; they are told apart
 * by the view-model type and by where the ColorSchema or Flow sits. Variants 0 and 1 build a small
 * card, and 2 and 3 a standard card. Variant 1 delegates to a helper and returns its result, while
 * 0, 2 and 3 call the card's Compose function directly, rebuild the changed mask themselves and
 * return Unit.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel;
import it.mediaset.rtiuikitnews.view.util.PlayerHolder;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class OpeningCardComposable implements Function2 {
    // Selects which opening card composable is invoked; set by the chosen constructor
    public final int variant;
    /**
     * Typed as the shared ItemViewModel. invoke casts it to OpeningSmallCardViewModel for variants
     * 0 and 1 and to OpeningStandardCardViewModel for 2 and 3, matching what each constructor
     * accepts.
     */
    public final ItemViewModel viewModel;
    public final Modifier modifier;
    public final PlayerHolder playerHolder;
    // Either a ColorSchema or a Flow, depending on the variant
    public final Object colorSchema;
    /**
     * flow and flow2 are passed through untouched. Which Compose parameter each one fills depends
     * on the variant's argument order.
     */
    public final Flow flow;
    public final Flow flow2;
    public final Function0 onReadLaterIconClicked;
    public final Function0 onTimelineButtonClicked;
    public final Function1 onLinkClicked;
    public final Function1 onMilestoneClicked;
    /**
     * The changed mask from the call site. Variants 0, 2 and 3 OR in bit 0 before passing it to
     * updateChangedFlags, so a stored mask of 6 reaches the card as the normalized form of 7.
     */
    public final int changed;
    /**
     * Forwarded to every target except the variant 0 Compose call.
     */
    public final int defaults;

    public OpeningCardComposable(OpeningSmallCardViewModel viewModel, Modifier modifier, PlayerHolder playerHolder,
            ColorSchema colorSchema, Flow flow, Flow flow2, Function0 onReadLaterIconClicked, Function0 onTimelineButtonClicked,
            Function1 onLinkClicked, Function1 onMilestoneClicked, int changed, int defaults) {
        variant = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.playerHolder = playerHolder;
        this.colorSchema = colorSchema;
        this.flow = flow;
        this.flow2 = flow2;
        this.onReadLaterIconClicked = onReadLaterIconClicked;
        this.onTimelineButtonClicked = onTimelineButtonClicked;
        this.onLinkClicked = onLinkClicked;
        this.onMilestoneClicked = onMilestoneClicked;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 1 passes the incoming Integer through. Variants 0, 2 and 3 derive their mask
        // from the stored changed value instead.
        switch (variant) {
            case 0:
                {
                    OpeningSmallCardViewModel viewModel = (OpeningSmallCardViewModel) this.viewModel;
                    Flow colorSchema = (Flow) this.colorSchema;
                    Composer composer = (Composer) obj;
                    // The small card takes the colorSchema Flow right after the player holder, before
                    // flow and flow2, and no default arguments, so defaults is not passed.
                    OpeningSmallExtKt.Compose(viewModel, modifier, playerHolder, colorSchema, flow,
                            flow2, onReadLaterIconClicked, onTimelineButtonClicked, onLinkClicked, onMilestoneClicked, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    // Unit is returned because Function2 must yield an Object, and the result of
                    // Compose is not passed back.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    OpeningSmallCardViewModel viewModel = (OpeningSmallCardViewModel) this.viewModel;
                    ColorSchema colorSchema = (ColorSchema) this.colorSchema;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // changed, defaults and the call-time Integer are handed over unmodified as
                    // three separate values.
                    return OpeningSmallExtKt.recomposeOpeningSmallCardWithSchema(viewModel, modifier, playerHolder,
                            colorSchema, flow, flow2, onReadLaterIconClicked, onTimelineButtonClicked, onLinkClicked, onMilestoneClicked, changed, defaults,
                            composer, intValue);
                }
            case 2:
                {
                    OpeningStandardCardViewModel viewModel = (OpeningStandardCardViewModel) this.viewModel;
                    ColorSchema colorSchema = (ColorSchema) this.colorSchema;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The standard card takes the ColorSchema before the player holder, the
                    // reverse of the small card. It takes defaults after the rebuilt mask.
                    OpeningStandardExtKt.Compose(viewModel, modifier,
                            colorSchema, playerHolder, flow, flow2, onReadLaterIconClicked, onTimelineButtonClicked, onLinkClicked, onMilestoneClicked,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    OpeningStandardCardViewModel viewModel = (OpeningStandardCardViewModel) this.viewModel;
                    Flow colorSchema = (Flow) this.colorSchema;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // In this overload flow precedes the player holder, and the colorSchema Flow
                    // comes after flow2, matching the variant 3 constructor.
                    OpeningStandardExtKt.Compose(viewModel, modifier, flow, playerHolder,
                            flow2, colorSchema, onReadLaterIconClicked, onTimelineButtonClicked, onLinkClicked, onMilestoneClicked,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects variant 0. It differs from the variant 1 constructor only in taking a Flow where
     * that one takes a ColorSchema, and in placing it after flow and flow2.
     */
    public OpeningCardComposable(OpeningSmallCardViewModel viewModel, Modifier modifier, PlayerHolder playerHolder,
            Flow flow, Flow flow2, Flow colorSchema, Function0 onReadLaterIconClicked, Function0 onTimelineButtonClicked, Function1 onLinkClicked,
            Function1 onMilestoneClicked, int changed, int defaults) {
        variant = 0;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.playerHolder = playerHolder;
        this.flow = flow;
        this.flow2 = flow2;
        this.colorSchema = colorSchema;
        this.onReadLaterIconClicked = onReadLaterIconClicked;
        this.onTimelineButtonClicked = onTimelineButtonClicked;
        this.onLinkClicked = onLinkClicked;
        this.onMilestoneClicked = onMilestoneClicked;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Selects variant 2: a standard view model with a ColorSchema between the modifier and the
     * player holder.
     */
    public OpeningCardComposable(OpeningStandardCardViewModel viewModel, Modifier modifier, ColorSchema colorSchema,
            PlayerHolder playerHolder, Flow flow, Flow flow2, Function0 onReadLaterIconClicked, Function0 onTimelineButtonClicked,
            Function1 onLinkClicked, Function1 onMilestoneClicked, int changed, int defaults) {
        variant = 2;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.colorSchema = colorSchema;
        this.playerHolder = playerHolder;
        this.flow = flow;
        this.flow2 = flow2;
        this.onReadLaterIconClicked = onReadLaterIconClicked;
        this.onTimelineButtonClicked = onTimelineButtonClicked;
        this.onLinkClicked = onLinkClicked;
        this.onMilestoneClicked = onMilestoneClicked;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Selects variant 3: a standard view model with a Flow before the player holder and the
     * colorSchema Flow after flow2.
     */
    public OpeningCardComposable(OpeningStandardCardViewModel viewModel, Modifier modifier, Flow flow,
            PlayerHolder playerHolder, Flow flow2, Flow colorSchema, Function0 onReadLaterIconClicked, Function0 onTimelineButtonClicked,
            Function1 onLinkClicked, Function1 onMilestoneClicked, int changed, int defaults) {
        variant = 3;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flow = flow;
        this.playerHolder = playerHolder;
        this.flow2 = flow2;
        this.colorSchema = colorSchema;
        this.onReadLaterIconClicked = onReadLaterIconClicked;
        this.onTimelineButtonClicked = onTimelineButtonClicked;
        this.onLinkClicked = onLinkClicked;
        this.onMilestoneClicked = onMilestoneClicked;
        this.changed = changed;
        this.defaults = defaults;
    }
}
