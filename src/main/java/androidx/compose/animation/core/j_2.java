/*
 * Serves as one of several one-argument callbacks, with a choosing how b and c are cast and used
 * against the argument. Case 0 passes a two-argument callback the scope's current value and its f
 * field converted through the converter's b function. Every other case treats the argument as a
 * DisposableEffectScope: it performs its setup on a transition, or on the infinite transition in
 * case 2, then returns an onDispose object built from the same two objects.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class j_2 implements Function1 {

    public final Object b;

    public final Object c;

    /**
     * 0 to 4 are explicit. Any other value, negative included, takes the default branch that adds
     * a TransitionAnimationState.
     */
    public final int a;

    public j_2(int index, Object first, Object second) {
        this.a = index;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object data) {
        switch (a) {
            case 0:
                Function2 anInterface2 = (Function2) b;
                TwoWayConverter twoWayConverter = (TwoWayConverter) c;
                AnimationScope animationScope = (AnimationScope) data;
                // e must be a SnapshotMutableStateImpl and the converter a TwoWayConverterImpl, or
                // the casts throw ClassCastException.
                anInterface2.invoke(((SnapshotMutableStateImpl) animationScope.e).getValue(), ((TwoWayConverterImpl) twoWayConverter).b.invoke(animationScope.f));
                return Unit.INSTANCE;

            case 1:
                CoroutineScope scope = (CoroutineScope) b;
                Transition animatedTransition = (Transition) c;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) data;
                // CoroutineStart.UNDISPATCHED runs the new coroutine on the calling thread until
                // its first suspension, so the effect starts before this call returns. The
                // trailing 1 marks the omitted context argument as defaulted.
                BuildersKt.c(scope, null, CoroutineStart.UNDISPATCHED, new Transition$animateTo$1$1$1(animatedTransition, null), 1);
                // Unlike the other dispose objects, this one is built with no arguments and holds
                // neither the scope nor the transition.
                return new Transition$animateTo$lambda$2$0$$inlined$onDispose$1();

            case 2:
                InfiniteTransition infiniteTransitionImpl = (InfiniteTransition) b;
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) c;
                DisposableEffectScope effectScope = (DisposableEffectScope) data;
                // The state is registered with a before b is set to TRUE, so anything reacting to
                // b already finds it in a.
                infiniteTransitionImpl.a.c(transitionAnimationState);
                ((SnapshotMutableStateImpl) infiniteTransitionImpl.b).setValue(Boolean.TRUE);
                return new InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1(infiniteTransitionImpl, transitionAnimationState);

            case 3:
                Transition transition = (Transition) b;
                Transition childTransition = (Transition) c;
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) data;
                androidx.activity.o lock = TransitionKt.a;
                transition.j.add(childTransition);
                return new TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1(transition, childTransition);

            case 4:
                Transition transition2 = (Transition) b;
                Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) c;
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) data;
                androidx.activity.o lock2 = TransitionKt.a;
                // Case 4 registers nothing up front. It only builds the dispose object for the
                // transition and deferred animation.
                return new TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1(transition2, deferredAnimation);

            default:
                Transition transition3 = (Transition) b;
                Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) c;
                DisposableEffectScope disposableEffectScope4 = (DisposableEffectScope) data;
                androidx.activity.o lock3 = TransitionKt.a;
                // The state is added to i before the dispose object that captures both is created.
                transition3.i.add(animationState);
                return new TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1(transition3, animationState);
        }
    }
}
