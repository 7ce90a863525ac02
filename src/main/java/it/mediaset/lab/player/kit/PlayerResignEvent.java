/*
 * AutoValue type for a player release-and-restore event: a required state, plus an optional
 * restartable flag and timestamp that may be null.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class PlayerResignEvent {

    @NonNull
    public abstract State getState();

    @Nullable
    public abstract Boolean getRestartable();

    @Nullable
    public abstract Long getTimestamp();

    public enum State {
        CHECK_RELEASING,
        RELEASED,
        RESTORING,
        RESTORED,
        RESTORE_FAILED
    }
}
