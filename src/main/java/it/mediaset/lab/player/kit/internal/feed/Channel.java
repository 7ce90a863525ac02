/*
 * Abstract value type for one channel entry with five nullable strings and a boolean flag. It is
 * annotated @AutoGson as well as @AutoValue, and create builds the concrete class directly,
 * passing the arguments through unchanged.
 */
package it.mediaset.lab.player.kit.internal.feed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class Channel {

    /**
     * The argument order matches the accessor order below; startTime and endTime are strings, so
     * no time format is checked.
     */
    public static Channel create(@Nullable String title, @Nullable String callSign, @Nullable String thumbnailUrl, @Nullable String startTime,
                                 @Nullable String endTime, boolean currentChannel) {
        return new AutoValue_Channel(title, callSign, thumbnailUrl, startTime, endTime, currentChannel);
    }

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String callSign();

    @Nullable
    public abstract String thumbnailUrl();

    @Nullable
    public abstract String startTime();

    @Nullable
    public abstract String endTime();

    public abstract boolean currentChannel();

}
