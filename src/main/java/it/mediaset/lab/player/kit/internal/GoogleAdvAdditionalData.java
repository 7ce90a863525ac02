/*
 * Immutable description of one extra Google ad slot, built through create with its arguments
 * already in property order.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

/**
 * One additional Google ad slot of a content: the engine (GPT or IMA), the slot type
 * (AD_PAUSE, AD_INCONTENT, LIVE_SSAI...), its timing and the engine parameters.
 */
@AutoValue
public abstract class GoogleAdvAdditionalData {

    public static GoogleAdvAdditionalData create(String engine, Integer interval, Integer startTime,
                                                 String type, EngineParams engineParams) {
        return new AutoValue_GoogleAdvAdditionalData(engine, interval, startTime, type, engineParams);
    }

    public abstract String engine();

    public abstract Integer interval();

    public abstract Integer startTime();

    public abstract String type();

    /**
     * engineParams groups this slot's ad unit, sizes, custom params and description URL in a
     * single EngineParams value.
     */
    public abstract EngineParams engineParams();
}
