/*
 * Immutable value wrapping a single SSAIEvent type, with equality, hashing and toString based on
 * it.
 */
package it.mediaset.lab.core.player.internal;

final class AutoValue_SSAIEvent extends SSAIEvent {

    public final Type type;

    /**
     * There is no null check here, yet equals and hashCode call methods on type, so it must not be
     * null.
     */
    public AutoValue_SSAIEvent(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        return other == this ? true : other instanceof SSAIEvent && this.type.equals(((SSAIEvent) other).getType());
    }

    @Override
    public int hashCode() {
        return this.type.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "SSAIEvent{type=" + this.type + "}";
    }
}
