/*
 * Abstract value type for the feed configuration: four required strings naming the stations,
 * series, seasons and programs feeds, read through accessors. It is created only through the
 * nested Builder, whose implementation insists that all four are set and non-null.
 */
package it.mediaset.lab.ovp.kit.config;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

/**
 * Typed feeds access configuration.
 */
@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class Feeds {

    @Required
    @AutoValue.CopyAnnotations
    public abstract String stations();

    @Required
    @AutoValue.CopyAnnotations
    public abstract String series();

    @Required
    @AutoValue.CopyAnnotations
    public abstract String seasons();

    @Required
    @AutoValue.CopyAnnotations
    public abstract String programs();

    /**
     * Each call returns a new, empty builder; calling build() before all four properties are set
     * throws IllegalStateException.
     */
    public static Feeds.Builder builder() {
        return new AutoValue_Feeds.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder stations(String value);

        public abstract Builder series(String value);

        public abstract Builder seasons(String value);

        public abstract Builder programs(String value);

        public abstract Feeds build();
    }
}
