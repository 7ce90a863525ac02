/*
 * Bundles eight composable restart bodies behind one Function2 that receives a Composer and an
 * Integer of changed flags. Each instance captures up to five objects in e, f, b, c and g, plus
 * the int d. invoke uses the kind in a to cast them back and call the matching composable. Kinds 0
 * and 1 rebuild the flags from d themselves and return Unit, while kinds 2 to 6 and the default
 * pass d and the raw Integer straight to a helper and return its result.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.view.compose.card.OpinionCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.PlayerSideCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSportSpecialKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportNavColorsBundle;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.view.util.Comment;
import it.mediaset.rtiuikitnews.view.util.PlayerHolder;
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PlayerSideCardViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

// Shared recomposition lambda with five captured values: a selects the body, d is the captured changed flags.
public final class p implements Function2 {
    public final int a;
    public final Object e;
    public final Object b;
    public final Object c;
    public final Object f;
    public final Object g;
    public final int d;

    /**
     * Fixes the kind at 1. The lambda goes to e, and the four arguments go to b, c, f and g, so
     * that invoke can pass them back in the order they arrived.
     */
    public p(ComposableLambdaImpl lambda, Object first, Object second, Object third, Object fourth, int changed) {
        a = 1;
        this.e = lambda;
        this.b = first;
        this.c = second;
        this.f = third;
        this.g = fourth;
        this.d = changed;
    }

    /**
     * Objects are not stored in field order: first goes to e, second to f, third to b, fourth to c
     * and fifth to g. Every case in invoke reads them back with this mapping, so changing it
     * breaks each kind built here.
     */
    public p(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        a = kind;
        e = first;
        f = second;
        b = third;
        c = fourth;
        g = fifth;
        d = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Transition transition = (Transition) this.e;
                Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) this.f;
                FiniteAnimationSpec spec = (FiniteAnimationSpec) this.g;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 of d before the update, so d = 8 becomes 9. The two values passed
                // between the animation state and the spec come from b and c.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                TransitionKt.a(transition, animationState, this.b, this.c, spec, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Updates d first and only then sets bit 0, so d = 6 gives updateChangedFlags(6) |
                // 1. The lambda gets its four arguments in constructor order: b, c, f, g.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.d) | 1;
                ((ComposableLambdaImpl) this.e).invoke(this.b, this.c, this.f, this.g, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The schema and flow variants of the opinion card differ only in the type read
                // from b: a ColorSchema here, a Flow in kind 3.
                return OpinionCardExtKt.opinionCardWithSchema((OpinionCardViewModel) this.e, (Modifier) this.f, (ColorSchema) this.b, (Flow) this.c, (Function0) this.g, this.d, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OpinionCardExtKt.opinionCardWithFlows((OpinionCardViewModel) this.e, (Modifier) this.f, (Flow) this.b, (Flow) this.c, (Function0) this.g, this.d, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Kinds 4 and 5 mirror kinds 3 and 2 for the player side card, with b cast to a
                // Flow or a ColorSchema and c to a PlayerHolder.
                return PlayerSideCardExtKt.composeWithFlow((PlayerSideCardViewModel) this.e, (Modifier) this.f, (Flow) this.b, (PlayerHolder) this.c, (Function0) this.g, this.d, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PlayerSideCardExtKt.composeWithSchema((PlayerSideCardViewModel) this.e, (Modifier) this.f, (ColorSchema) this.b, (PlayerHolder) this.c, (Function0) this.g, this.d, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The title String and the list come from b and c. Here e carries the modifier
                // instead of a view model.
                return CHeaderSportSpecialKt.recomposeFirstLevelContainer((Modifier) this.e, (HeaderSportNavColorsBundle) this.f, (String) this.b, (List) this.c, (Function3) this.g, this.d, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Reached for any kind not matched above. The Set in e and the top-level comment
                // in f go to the comments helper together with the three callbacks in b, c and g.
                return CommentsExtKt.topCommentRecomposed((Set) this.e, (Comment.TopLevel) this.f, (Function1) this.b, (Function0) this.c, (Function1) this.g, this.d, composer, intValue);
            }
        }
    }
}
