/*
 * AutoValue set of margins given as fractions of the player's width and height; isEmpty is true
 * only when all four are exactly zero.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class OverlayAdPlayerPercentMarginRect {

    public abstract float left();

    public abstract float top();

    public abstract float right();

    public abstract float bottom();

    public final boolean isEmpty() {
        return top() == 0.0f && bottom() == 0.0f && right() == 0.0f && left() == 0.0f;
    }

    public OverlayAdPlayerPercentMarginRect() {
    }
}
