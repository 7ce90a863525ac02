/*
 * Returns, for variant 0 or 1, a labelled text line showing the flag, and for any other variant
 * whatever PlayerHolder.stateMessage builds from the flag; each call recomputes the value.
 */
package com.veldevik.tgcom.ui.main.player.behaviours;

import it.mediaset.rtiuikitnews.view.util.PlayerHolder;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a player state message, chosen by {@code variant}.
 */
public final class PlayerStateSupplier implements Function0 {
    public final int variant;
    public final boolean flag;

    public PlayerStateSupplier(boolean flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return "ads playing: " + flag;
            case 1:
                return "was paused: " + flag;
            default:
                return PlayerHolder.stateMessage(flag);
        }
    }
}
