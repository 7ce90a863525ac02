/*
 * Immutable channel and current-program description whose properties may all be null; AutoValue
 * generates the implementation, the toBuilder copy and the builder.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
abstract public class ChannelInfo {

    @Nullable
    public abstract String callSign();

    @Nullable
    public abstract String thumbnailUrl();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract Boolean isCurrent();

    @Nullable
    public abstract String programTitle();

    @Nullable
    public abstract Long startTime();

    @Nullable
    public abstract Long endTime();


    /**
     * Declares no setter methods, so a builder from builder() or toBuilder() has no way to set any
     * property.
     */
    @AutoValue.Builder
    public abstract static class Builder {

    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_ChannelInfo.Builder();
    }

}
