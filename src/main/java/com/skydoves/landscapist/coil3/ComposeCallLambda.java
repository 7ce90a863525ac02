/*
 * Replays one of fourteen composable calls from captured arguments when invoked with a composer
 * and an Integer flag word. The constructors store up to five values in generic slots plus two
 * flag words, and kind picks which target receives them. Each branch casts the slots back to its
 * target's parameter types. The slot names do not fix the types: depending on kind, modifier may
 * hold a Modifier, a CoroutineScope, a Function0 or a Function1. Kind 0 calls CoilImageKt.a and
 * returns Unit; every other branch returns whatever its target returns, and any kind outside 0 to
 * 12 falls to the default branch.
 */
package com.skydoves.landscapist.coil3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.unit.Dp;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.StableHolder;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.view.ComposableElementWrapperKt;
import it.mediaset.rtiuikitcore.view.Element;
import it.mediaset.rtiuikitcore.view.ElementStateBundle;
import it.mediaset.rtiuikitcore.view.ThemedCircularProgressIndicatorKt;
import it.mediaset.rtiuikitcore.view.utils.sideeffects.JobsQueue;
import it.mediaset.rtiuikitcore.view.utils.sideeffects.QueuedEffectKt;
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel;
import it.mediaset.rtiuikitnews.view.compose.card.BreakingNewsExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.TeamReportCardItemExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.VideoHighlightItemExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.SearchExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderWithTitleDateKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderPaginationColorsBundle;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.view.wigets.CSectionCollectionTagsKt;
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightItemViewModel;

import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ComposeCallLambda implements Function2 {
    /**
     * First flag word. Kind 0 sets bit 0 on it and runs it through updateChangedFlags; the other
     * kinds pass it to their target unchanged.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed to the target exactly as stored in every branch.
     */
    public final int changedFlags1;
    /**
     * Fixed at construction and must match the types stored in the slots; otherwise invoke throws
     * ClassCastException at the first mismatched cast.
     */
    public final int kind;
    public final Object modifier;
    public final Object primaryArg;
    public final Object quaternaryArg;
    public final Object secondaryArg;
    public final Object tertiaryArg;

    /**
     * General constructor: the caller supplies kind and must fill the slots in the layout that
     * kind's branch in invoke reads.
     */
    public ComposeCallLambda(Modifier modifier, Object primaryArg, Object secondaryArg, Object tertiaryArg, Object quaternaryArg, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.tertiaryArg = tertiaryArg;
        this.quaternaryArg = quaternaryArg;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Always builds kind 0. The image-state holder goes to secondaryArg and the ImageOptions to
     * tertiaryArg, matching the casts in case 0.
     */
    public ComposeCallLambda(StableHolder primaryArg, Modifier modifier, ImageOptions tertiaryArg, StableHolder secondaryArg, ComposableLambdaImpl quaternaryArg, int changedFlags, int changedFlags1) {
        this.kind = 0;
        this.primaryArg = primaryArg;
        this.modifier = modifier;
        this.tertiaryArg = tertiaryArg;
        this.secondaryArg = secondaryArg;
        this.quaternaryArg = quaternaryArg;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Fits the branches for kinds 4 to 9, which read a view model from primaryArg and a
     * CollectionViewModel from secondaryArg. In those branches tertiaryArg carries a Flow or a
     * ColorSchema and quaternaryArg a callback.
     */
    public ComposeCallLambda(ItemViewModel itemViewModel, Modifier modifier, CollectionViewModel collectionViewModel, Object tertiaryArg, Function function, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.primaryArg = itemViewModel;
        this.modifier = modifier;
        this.secondaryArg = collectionViewModel;
        this.tertiaryArg = tertiaryArg;
        this.quaternaryArg = function;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Here modifier is an untyped third argument. That lets kind 3 put its CoroutineScope there
     * and kind 12 a Function1, matching how their branches read the slot.
     */
    public ComposeCallLambda(Object primaryArg, Object secondaryArg, Object modifier, Function tertiaryArg, Function quaternaryArg, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.modifier = modifier;
        this.tertiaryArg = tertiaryArg;
        this.quaternaryArg = quaternaryArg;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Always builds kind 10. The onImeSearch callback is stored in the modifier slot, and the two
     * ints land in changedFlags and changedFlags1, the positions case 10 forwards to
     * SearchTrailingIcons.
     */
    public ComposeCallLambda(Function1 primaryArg, int changedFlags, String secondaryArg, Function0 onImeSearch, int changedFlags1, MutableState tertiaryArg, MutableState quaternaryArg) {
        this.kind = 10;
        this.primaryArg = primaryArg;
        this.changedFlags = changedFlags;
        this.secondaryArg = secondaryArg;
        this.modifier = onImeSearch;
        this.changedFlags1 = changedFlags1;
        this.tertiaryArg = tertiaryArg;
        this.quaternaryArg = quaternaryArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                StableHolder stableHolder = (StableHolder) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                ImageOptions imageOptions = (ImageOptions) this.tertiaryArg;
                StableHolder imageStateHolder = (StableHolder) this.secondaryArg;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Example: changedFlags 8 becomes 8 | 1 = 9 before updateChangedFlags, while
                // changedFlags1 goes through untouched.
                CoilImageKt.a(stableHolder, modifier, imageOptions, imageStateHolder, content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.modifier;
                Element element = (Element) this.primaryArg;
                State observableList = (State) this.secondaryArg;
                ElementStateBundle bundle = (ElementStateBundle) this.tertiaryArg;
                Flow viewModelEvent = (Flow) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                // From kind 1 on, the incoming Integer is unboxed and forwarded as the last
                // argument rather than dropped.
                int intValue = ((Integer) changed).intValue();
                // Both stored flag words come before the composer, and the target's return value
                // is returned as is.
                return ComposableElementWrapperKt.composeElementWrapper(modifier, element, observableList, bundle, viewModelEvent, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 2: {
                Modifier modifier = (Modifier) this.modifier;
                // Dp and Color arrive boxed, so the slots must hold boxed instances for these
                // casts to succeed.
                Dp strokeWidth = (Dp) this.primaryArg;
                StrokeCap strokeCap = (StrokeCap) this.secondaryArg;
                Color color = (Color) this.tertiaryArg;
                Color trackColor = (Color) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return ThemedCircularProgressIndicatorKt.invokeThemedCircularProgressIndicator(modifier, strokeWidth, strokeCap, color, trackColor, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 3: {
                // The keys array is handed over as stored; its length is not checked here.
                Object[] keys = (Object[]) this.primaryArg;
                JobsQueue jobsQueue = (JobsQueue) this.secondaryArg;
                // For this kind the modifier slot carries the CoroutineScope.
                CoroutineScope scope = (CoroutineScope) this.modifier;
                Function0 action = (Function0) this.tertiaryArg;
                Function3 effect = (Function3) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return QueuedEffectKt.recomposeQueuedEffect(keys, jobsQueue, scope, action, effect, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            // Kinds 4 and 5 both take a BreakingCardViewModel. Kind 4 reads a Flow from
            // tertiaryArg and kind 5 a ColorSchema; the same split holds for 6 and 7 and for 8 and
            // 9.
            case 4: {
                BreakingCardViewModel primaryArg = (BreakingCardViewModel) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                CollectionViewModel secondaryArg = (CollectionViewModel) this.secondaryArg;
                Flow tertiaryArg = (Flow) this.tertiaryArg;
                Function1 quaternaryArg = (Function1) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return BreakingNewsExtKt.ComposeRecomposedWithFlow(primaryArg, modifier, secondaryArg, tertiaryArg, quaternaryArg, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 5: {
                BreakingCardViewModel primaryArg = (BreakingCardViewModel) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                CollectionViewModel secondaryArg = (CollectionViewModel) this.secondaryArg;
                ColorSchema tertiaryArg = (ColorSchema) this.tertiaryArg;
                Function1 quaternaryArg = (Function1) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return BreakingNewsExtKt.ComposeRecomposed(primaryArg, modifier, secondaryArg, tertiaryArg, quaternaryArg, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 6: {
                // Kinds 6 and 7 use the same slot layout as 4 and 5, with a
                // MatchReportCardItemViewModel in primaryArg.
                MatchReportCardItemViewModel primaryArg = (MatchReportCardItemViewModel) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                CollectionViewModel secondaryArg = (CollectionViewModel) this.secondaryArg;
                Flow tertiaryArg = (Flow) this.tertiaryArg;
                Function1 quaternaryArg = (Function1) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return TeamReportCardItemExtKt.recomposeWithFlow(primaryArg, modifier, secondaryArg, tertiaryArg, quaternaryArg, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 7: {
                MatchReportCardItemViewModel primaryArg = (MatchReportCardItemViewModel) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                CollectionViewModel secondaryArg = (CollectionViewModel) this.secondaryArg;
                ColorSchema tertiaryArg = (ColorSchema) this.tertiaryArg;
                Function1 quaternaryArg = (Function1) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return TeamReportCardItemExtKt.recomposeWithColorSchema(primaryArg, modifier, secondaryArg, tertiaryArg, quaternaryArg, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 8: {
                VideoHighlightItemViewModel primaryArg = (VideoHighlightItemViewModel) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                CollectionViewModel secondaryArg = (CollectionViewModel) this.secondaryArg;
                Flow tertiaryArg = (Flow) this.tertiaryArg;
                // Kinds 8 and 9 read a Function0 callback where kinds 4 to 7 read a Function1.
                Function0 quaternaryArg = (Function0) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return VideoHighlightItemExtKt.recomposeComposeFlow(primaryArg, modifier, secondaryArg, tertiaryArg, quaternaryArg, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            case 9: {
                VideoHighlightItemViewModel primaryArg = (VideoHighlightItemViewModel) this.primaryArg;
                Modifier modifier = (Modifier) this.modifier;
                CollectionViewModel secondaryArg = (CollectionViewModel) this.secondaryArg;
                ColorSchema tertiaryArg = (ColorSchema) this.tertiaryArg;
                Function0 quaternaryArg = (Function0) this.quaternaryArg;
                Composer currentComposer = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                return VideoHighlightItemExtKt.recomposeCompose(primaryArg, modifier, secondaryArg, tertiaryArg, quaternaryArg, this.changedFlags, this.changedFlags1, currentComposer, intValue);
            }
            // Reads the slots in the kind 10 constructor's layout, with the callback taken from
            // modifier and the two ints placed between the other arguments.
            case 10:
                return SearchExtKt.SearchTrailingIcons((Function1) this.primaryArg, this.changedFlags, (String) this.secondaryArg, (Function0) this.modifier, this.changedFlags1, (MutableState) this.tertiaryArg, (MutableState) this.quaternaryArg, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                // Kind 11 expects a String in primaryArg and tertiaryArg, a Date in secondaryArg
                // and a HeaderPaginationColorsBundle in quaternaryArg.
                return CHeaderWithTitleDateKt.invokeHeaderWithTitleDateRecompose((Modifier) this.modifier, (String) this.primaryArg, (Date) this.secondaryArg, (String) this.tertiaryArg, (HeaderPaginationColorsBundle) this.quaternaryArg, this.changedFlags, this.changedFlags1, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                // Here modifier holds a Function1, not a Modifier, and quaternaryArg a Function2.
                return CommentsExtKt.commentsListRecomposed((Set) this.primaryArg, (List) this.secondaryArg, (Function1) this.modifier, (Function1) this.tertiaryArg, (Function2) this.quaternaryArg, this.changedFlags, this.changedFlags1, (Composer) composer, ((Integer) changed).intValue());
            // Catches every unlisted kind, including negative ones, so such a kind reaches this
            // call and its casts rather than being ignored.
            default:
                // secondaryArg is cast to Integer; a null value passes the cast.
                return CSectionCollectionTagsKt.sectionCollectionTagsLambda((Modifier) this.modifier, (List) this.primaryArg, (Integer) this.secondaryArg, (LazyListState) this.tertiaryArg, (Function1) this.quaternaryArg, this.changedFlags, this.changedFlags1, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
