/*
 * Immutable value implementation of CorePlayerException that stores a required cause, an optional
 * timestamp and a fatal flag, with equality and hashing over those three values.
 */
package it.mediaset.lab.core.player.internal;

final class AutoValue_CorePlayerException extends CorePlayerException {

    public final Throwable error;
    public final Long timestamp;
    public final boolean fatal;

    public AutoValue_CorePlayerException(Throwable error, final Long timestamp, final boolean fatal) {
        // Only error is required; timestamp may be null and is compared and hashed null-safely.
        if (error == null) {
            throw new NullPointerException("Null error");
        } else {
            this.error = error;
            this.timestamp = timestamp;
            this.fatal = fatal;
        }
    }

    @Override
    public final Throwable getError() {
        return this.error;
    }

    @Override
    public final boolean isFatal() {
        return this.fatal;
    }

    @Override
    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality accepts any CorePlayerException and reads the other object's values through its
        // getters, not only instances of this class.
        return o == this ? true : (boolean) (o instanceof CorePlayerException && this.error.equals(((CorePlayerException) o).getError()) && (this.timestamp == null ? ((CorePlayerException) o).getTimestamp() == null : this.timestamp.equals(((CorePlayerException) o).getTimestamp())) && this.fatal == ((CorePlayerException) o).isFatal());
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR followed by multiplication by 1000003; the boolean
        // contributes 1231 or 1237, as Boolean.hashCode does.
        int h = (this.error.hashCode() ^ 1000003) * 1000003;
        return ((h ^ (this.timestamp == null ? 0 : this.timestamp.hashCode())) * 1000003) ^ (this.fatal ? 1231 : 1237);
    }
}
