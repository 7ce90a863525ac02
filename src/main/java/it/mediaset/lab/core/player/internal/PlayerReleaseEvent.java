/*
 * Abstract value type reporting whether a player was released and by which sender; create builds
 * the concrete instance.
 */
package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlayerReleaseEvent {

    public static PlayerReleaseEvent create(String sender, boolean released) {
        return new AutoValue_PlayerReleaseEvent(released, sender);
    }

    public abstract boolean isReleased();

    public abstract String getSender();
}
