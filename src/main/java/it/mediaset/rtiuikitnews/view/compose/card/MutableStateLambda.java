/*
 * Wraps a Boolean MutableState as a no-argument callback: kind 1 sets it to true and any other
 * kind flips it.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateLambda implements Function0 {
    // Selects which state update invoke() applies.
    public final int kind;
    public final MutableState state;

    public MutableStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                // Unboxes the current value, so the state must hold a non-null Boolean; for
                // example, false becomes true and true becomes false.
                this.state.setValue(!((Boolean) this.state.getValue()));
                return Unit.INSTANCE;
        }
    }
}
