/*
 * Immutable wrapper around one network-state event string; the AutoValue class gives value-based
 * equality and rejects null.
 */
package it.mediaset.lab.sdk.internal;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class NetworkStateEvent {

    public static NetworkStateEvent create(@Event String value) {
        return new AutoValue_NetworkStateEvent(value);
    }

    /**
     * Source-only marker for event strings, with no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    @Event
    public abstract String value();
}
