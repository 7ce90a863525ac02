/*
 * Immutable value holding a player state code and the play-when-ready flag, with hashing and
 * toString.
 */
package it.mediaset.lab.core.player.internal;

final class AutoValue_PlayerStateEvent extends PlayerStateEvent {

    public final boolean playWhenReady;
    public final int state;

    public AutoValue_PlayerStateEvent(final int state, final boolean playWhenReady) {
        this.state = state;
        this.playWhenReady = playWhenReady;
    }

    /**
     * Reports the play-when-ready flag, not whether playback is actually running.
     */
    @Override
    public boolean isPlaying() {
        return this.playWhenReady;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public int hashCode() {
        // The state int is mixed in directly, and the flag adds 1231 for true or 1237 for false.
        return ((state ^ 1000003) * 1000003) ^ (this.playWhenReady ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "PlayerStateEvent{state=" + this.state + ", playWhenReady=" + this.playWhenReady + "}";
    }
}
