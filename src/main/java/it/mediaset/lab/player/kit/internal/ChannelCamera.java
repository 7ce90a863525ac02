package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChannelCamera {

    /**
     * Returns the camera with the given id and name; both must be non-null.
     */
    public static ChannelCamera create(String channelId, String cameraId) {
        return new AutoValue_ChannelCamera(channelId, cameraId);
    }

    public abstract String getId();

    public abstract String getName();
}
