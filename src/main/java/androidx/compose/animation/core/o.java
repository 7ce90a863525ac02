/*
 * Supplies the DisposableEffect body for a captured Transition. Kind 0 returns the onDispose
 * handler inlined from rememberTransition, and any other kind returns the one inlined from
 * updateTransition.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

// DisposableEffect body that returns the onDispose result for a transition.
public final class o implements Function1 {
    public final int a;
    public final Transition b;

    public o(Transition transition, int kind) {
        a = kind;
        b = transition;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.a;
        Transition transition = this.b;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
        androidx.activity.o transitionField = TransitionKt.a;
        switch (kind) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1(transition);
            // Every nonzero kind falls here.
            default:
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(transition);
        }
    }
}
