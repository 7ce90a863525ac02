/*
 * Clears flag f on the held AnimationState and returns Unit when invoked. Both switch branches do
 * the same thing, so the index a does not change the outcome.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class h implements Function0 {

    public final int a;

    public final AnimationState b;

    public h(int index, AnimationState state) {
        this.a = index;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                b.f = false;
                return Unit.INSTANCE;

            default:
                b.f = false;
                return Unit.INSTANCE;
        }
    }
}
