/*
 * Abstract value type built through create, which returns the immutable implementation; all three
 * parts are nullable.
 */
package it.mediaset.lab.sdk.internal.smil;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * The meta elements of a SMIL: its concurrency lock (when the content is under concurrency
 * control), its title and starting bitrate.
 */
@AutoValue
public abstract class SmilMetadata {

    /**
     * Every argument may be null, and no default value is filled in.
     */
    public static SmilMetadata create(@Nullable SmilConcurrencyInfo concurrencyInfo, @Nullable String title,
                                      @Nullable Long startingBitrate) {
        return new AutoValue_SmilMetadata(concurrencyInfo, title, startingBitrate);
    }

    @Nullable
    public abstract SmilConcurrencyInfo concurrencyInfo();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract Long startingBitrate();
}
