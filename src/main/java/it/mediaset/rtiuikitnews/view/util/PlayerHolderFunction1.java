/*
 * Wraps one captured value and a kind so that a single Function1 can forward its argument to one
 * of three static PlayerHolder helpers. On invoke, both the captured value and the incoming
 * argument are cast to the types that helper expects.
 */
package it.mediaset.rtiuikitnews.view.util;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper;

import kotlin.jvm.functions.Function1;

public final class PlayerHolderFunction1 implements Function1 {
    // Selects which player holder callback runs on invoke.
    public final int kind;
    /**
     * Holds a MutableState for kind 0, a State for kind 1 and a RemotePlayerWrapper otherwise. A
     * mismatch between kind and the stored type only fails with ClassCastException when invoke
     * runs, not at construction.
     */
    public final Object value;

    public PlayerHolderFunction1(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The default branch covers kind 2 and every other value and casts the argument to
        // Context. For example, kind 7 with a Boolean argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PlayerHolder.updateFlagState((MutableState) this.value, (Boolean) obj);
            case 1:
                return PlayerHolder.onDisposableEffect((State) this.value, (DisposableEffectScope) obj);
            default:
                return PlayerHolder.createPlayerView((RemotePlayerWrapper) this.value, (Context) obj);
        }
    }
}
