/*
 * Immutable event carrying one of two ad-period markers: a period start or a period completion.
 */
package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SSAIEvent {

    public static SSAIEvent create(Type type) {
        return new AutoValue_SSAIEvent(type);
    }

    public enum Type {
        PERIOD_STARTED, PERIOD_COMPLETED
    }

    public abstract Type getType();

}
