/*
 * Builds the graphics-layer block for an enter/exit animation. init turns each of up to three
 * deferred animations into data by handing it lambdas built from the enter and exit transitions.
 * It then picks a transform origin from whichever transition defines a Scale, preferring one side
 * according to the current transition state. Finally it returns a block holding the three results,
 * any of which may be null when its deferred animation is absent.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function1;

public final class a_2 implements GraphicsLayerBlockForEnterExit {

    /**
     * Its current state, read via c.a.a(), is compared with PreEnter to decide whether the enter
     * or the exit Scale origin takes precedence.
     */
    public final Transition c;

    /**
     * Alpha deferred animation. When null, the block receives null alpha data.
     */
    public final Transition.DeferredAnimation a;

    /**
     * Scale deferred animation. When null, the block receives null scale data.
     */
    public final Transition.DeferredAnimation b;

    /**
     * Transform-origin deferred animation. When null, the resolved origin is never used.
     */
    public final Transition.DeferredAnimation f;

    public final EnterTransition d;

    public final ExitTransition e;

    @Override
    public final Function1 init() {
        Transition.DeferredAnimation.DeferredAnimationData deferredAnimationData;
        Transition.DeferredAnimation.DeferredAnimationData deferredAnimationData2;
        Transition.DeferredAnimation.DeferredAnimationData deferredAnimationData3;
        TransformOrigin transformOriginBoxImpl;
        TwoWayConverter converter = EnterExitTransitionKt.a;
        Transition.DeferredAnimation deferredAnimation = a;
        EnterTransition enterTransitionImpl = d;
        ExitTransition exitTransitionImpl = e;
        // Each deferred animation is resolved only if present. Each lambda captures both
        // transitions, so either side's settings can be consulted later.
        if (deferredAnimation != null) {
            deferredAnimationData = deferredAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enterTransitionImpl, exitTransitionImpl), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enterTransitionImpl, exitTransitionImpl));
        } else {
            deferredAnimationData = null;
        }
        Transition.DeferredAnimation deferredAnimation2 = b;
        if (deferredAnimation2 != null) {
            deferredAnimationData2 = deferredAnimation2.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enterTransitionImpl, exitTransitionImpl), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enterTransitionImpl, exitTransitionImpl));
        } else {
            deferredAnimationData2 = null;
        }
        // Before entering, the enter Scale's origin wins and the exit one is the fallback; in any
        // other state the order flips. If only the exit transition defines a Scale, its origin is
        // used in both cases.
        if (c.a.a() == EnterExitState.PreEnter) {
            Scale scale = enterTransitionImpl.a().d;
            if (scale != null) {
                long origin = scale.b;
                transformOriginBoxImpl = new TransformOrigin(origin);
            } else {
                Scale exitScale = exitTransitionImpl.a().d;
                if (exitScale != null) {
                    long origin2 = exitScale.b;
                    transformOriginBoxImpl = new TransformOrigin(origin2);
                } else {
                    // Neither transition defines a Scale, so a null origin is handed to the
                    // transform-origin lambda.
                    transformOriginBoxImpl = null;
                }
            }
        } else {
            Scale exitScale = exitTransitionImpl.a().d;
            if (exitScale != null) {
                long origin3 = exitScale.b;
                transformOriginBoxImpl = new TransformOrigin(origin3);
            } else {
                Scale enterScale = enterTransitionImpl.a().d;
                if (enterScale != null) {
                    long origin4 = enterScale.b;
                    transformOriginBoxImpl = new TransformOrigin(origin4);
                } else {
                    transformOriginBoxImpl = null;
                }
            }
        }
        Transition.DeferredAnimation deferredAnimation3 = f;
        if (deferredAnimation3 != null) {
            // The first lambda is a shared singleton instance. The second captures the chosen
            // origin together with both transitions.
            deferredAnimationData3 = deferredAnimation3.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.g, new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(transformOriginBoxImpl, enterTransitionImpl, exitTransitionImpl));
        } else {
            deferredAnimationData3 = null;
        }
        return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(deferredAnimationData, deferredAnimationData2, deferredAnimationData3);
    }

    /**
     * Parameter order differs from the field letters: alpha, scale, transition, enter, exit, then
     * transform origin.
     */
    public a_2(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transiTransitionImpl, EnterTransition enterTransitionImpl, ExitTransition exitTransitionImpl, Transition.DeferredAnimation deferredAnimation22) {
        this.a = deferredAnimation;
        this.b = deferredAnimation2;
        this.c = transiTransitionImpl;
        this.d = enterTransitionImpl;
        this.e = exitTransitionImpl;
        this.f = deferredAnimation22;
    }
}
