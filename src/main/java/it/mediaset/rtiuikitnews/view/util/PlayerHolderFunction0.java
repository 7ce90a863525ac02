/*
 * Adapts a PlayerHolder to the Kotlin no-argument function interface, so one class can stand in
 * for three static PlayerHolder callbacks. The callback is chosen by the kind given at
 * construction, and invoke returns that callback's result.
 */
package it.mediaset.rtiuikitnews.view.util;

import kotlin.jvm.functions.Function0;

public final class PlayerHolderFunction0 implements Function0 {
    // Selects which player holder callback runs on invoke.
    public final int kind;
    public final PlayerHolder playerHolder;

    public PlayerHolderFunction0(PlayerHolder playerHolder, int kind) {
        this.kind = kind;
        this.playerHolder = playerHolder;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls releaseCallback and kind 1 calls refreshCallback; any other value,
        // including negative or out-of-range ones, falls through to detachCallback rather than
        // being rejected.
        switch (this.kind) {
            case 0:
                return PlayerHolder.releaseCallback(this.playerHolder);
            case 1:
                return PlayerHolder.refreshCallback(this.playerHolder);
            default:
                return PlayerHolder.detachCallback(this.playerHolder);
        }
    }
}
