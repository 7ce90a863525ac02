/*
 * Maps a midroll entry to its position as a double, for numeric stream operations.
 */
package it.mediaset.lab.player.kit;

import java.util.function.ToDoubleFunction;

public final class MidrollTimeMapper implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object obj) {
        return ((AdProvider.MidrollInfo) obj).position;
    }
}
