package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CastStateEvent {

    /**
     * Both arguments are boxed or object types passed as they are, so the state can be null only
     * if the generated class allows it.
     */
    public static CastStateEvent create(Integer state, CastDeviceName device) {
        return new AutoValue_CastStateEvent(state, device);
    }

    /**
     * Cast state value.
     */
    public abstract Integer state();

    /**
     * When not null, the discovered cast device.
     */
    public abstract CastDeviceName device();

}
