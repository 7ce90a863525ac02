/*
 * Immutable value pairing an integer player state with whether playback is active, built through
 * create. Equality is redefined here as final, so two events match exactly when both the state and
 * the playing flag match.
 */
package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class PlayerStateEvent {

    public static PlayerStateEvent create(@PlayerState int playerState, boolean playing) {
        return new AutoValue_PlayerStateEvent(playerState, playing);
    }

    /**
     * Marker for the state parameter with source retention. It declares no values and is discarded
     * by the compiler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {
    }

    public abstract int getState();

    public abstract boolean isPlaying();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof PlayerStateEvent) {
                PlayerStateEvent other = (PlayerStateEvent) object;
                if (this.getState() == other.getState() && this.isPlaying() == other.isPlaying()) {
                    return true;
                }
            }
            return false;
        }
    }
}
