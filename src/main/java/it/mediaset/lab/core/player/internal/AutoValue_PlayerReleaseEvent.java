/*
 * Immutable value implementation of PlayerReleaseEvent, holding a released flag and an optional
 * sender name, with field-wise equality, hashing and a readable toString.
 */
package it.mediaset.lab.core.player.internal;

final class AutoValue_PlayerReleaseEvent extends PlayerReleaseEvent {

    public final String sender;
    public final boolean released;

    /**
     * Takes released before sender, the reverse of the order in PlayerReleaseEvent.create.
     */
    public AutoValue_PlayerReleaseEvent(final boolean released, String sender) {
        this.released = released;
        this.sender = sender;
    }

    @Override
    public final boolean isReleased() {
        return this.released;
    }

    @Override
    public final String getSender() {
        return this.sender;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (boolean) (other instanceof PlayerReleaseEvent && this.released == ((PlayerReleaseEvent) other).isReleased() && (this.sender == null ? ((PlayerReleaseEvent) other).getSender() == null : this.sender.equals(((PlayerReleaseEvent) other).getSender())));
    }

    @Override
    public final int hashCode() {
        // Example: released true with sender null gives ((1231 ^ 1000003) * 1000003) ^ 0, since a
        // null sender hashes as 0.
        int h = ((this.released ? 1231 : 1237) ^ 1000003) * 1000003;
        return h ^ (this.sender == null ? 0 : this.sender.hashCode());
    }

    @Override
    public final String toString() {
        return "PlayerReleaseEvent{released=" + this.released + ", sender=" + this.sender + "}";
    }
}
