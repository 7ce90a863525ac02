package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

/**
 * Holds name and id of discovered cast device
 */
@AutoValue
public abstract class CastDeviceName {

    /**
     * The arguments go in deviceId then friendlyName order; swapping them would silently swap both
     * accessors.
     */
    public static CastDeviceName create(String deviceId, String friendlyName) {
        return new AutoValue_CastDeviceName(deviceId, friendlyName);
    }

    public abstract String deviceId();

    public abstract String friendlyName();

}
