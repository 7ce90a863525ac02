package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChannelCamera {

    /**
     * Returns nothing, so the built instance is discarded and calling this has no visible result.
     */
    public static void create(String channelId, String cameraId) {
        new AutoValue_ChannelCamera(channelId, cameraId);
    }

    public abstract String getId();

    public abstract String getName();
}
