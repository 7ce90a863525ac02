/*
 * Value type for the body that PlaybackService.playbackCheck posts. The create factory is the only
 * way to get an instance, and it hands every argument to AutoValue_PlaybackCheckRequest in
 * declaration order. That class rejects a null streamType, resolution or delivery with
 * NullPointerException.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoValue @AutoGson
public abstract class PlaybackCheckRequest {
    /**
     * The argument order must match the constructor order; swapping two String arguments still
     * compiles but puts each value in the wrong field.
     */
    public static PlaybackCheckRequest create(@NonNull String streamType,
                                              @Nullable String contentId,
                                              @NonNull String resolution,
                                              @NonNull String delivery,
                                              @Nullable String channelCode,
                                              @Nullable String parentalControlPin,
                                              @Nullable Boolean createDevice,
                                              @Nullable String captionType){
        return new AutoValue_PlaybackCheckRequest(streamType, contentId, resolution, delivery, channelCode, parentalControlPin, createDevice, captionType);
    }

    @NonNull
    public abstract String streamType();
    @Nullable
    public abstract String contentId();
    @NonNull
    public abstract String resolution();
    @NonNull
    public abstract String delivery();
    @Nullable
    public abstract String channelCode();
    @Nullable
    public abstract String parentalControlPin();

    /**
     * A boxed Boolean gives three states: true, false, or null when no choice is given.
     */
    @Nullable
    public abstract Boolean createDevice();
    @Nullable
    public abstract String captionType();
}
