/*
 * Abstract value type for player errors; create wraps a required cause together with an optional
 * timestamp and a fatal flag.
 */
package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CorePlayerException extends Exception {

    public static CorePlayerException create(Exception error, Long timestamp, boolean fatal) {
        return new AutoValue_CorePlayerException(error, timestamp, fatal);
    }

    public abstract Throwable getError();

    public abstract boolean isFatal();

    public abstract Long getTimestamp();
}
