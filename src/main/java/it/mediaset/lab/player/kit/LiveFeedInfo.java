/*
 * Immutable AutoValue record of a live feed read through Gson via AutoGson, holding current and
 * next program, call sign, time, endRestartTime and raw stations JSON.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson @AutoValue
public abstract class LiveFeedInfo {
    @Nullable
    public abstract Long endRestartTime();
    public abstract LiveProgram currentProgram();
    @Nullable
    public abstract String callSign();
    @Nullable
    public abstract String time();
    @Nullable
    public abstract LiveProgram nextProgram();
    public abstract JsonObject stations();

    public static Builder builder() {
        return new AutoValue_LiveFeedInfo.Builder();
    }

    public abstract Builder toBuilder();

    /**
     * The builder sets only endRestartTime, time and callSign, so builder() alone cannot build:
     * AutoValue's build() fails while the non-nullable currentProgram and stations are unset,
     * whereas toBuilder copies them.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setEndRestartTime(Long value);

        public abstract Builder setTime(String value);

        public abstract Builder setCallSign(String value);

        public abstract LiveFeedInfo build();
    }
}
