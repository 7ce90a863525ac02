/*
 * Abstract value type for Comscore configuration in which publisherId and appName are required and
 * the other four properties may be null. Instances are created through builder(), and the
 * AutoValue annotation processor supplies the concrete class and its Builder.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.util.Map;

@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class Comscore {

    public static Comscore.Builder builder() {
        return new AutoValue_Comscore.Builder();
    }

    @AutoValue.CopyAnnotations
    @Required
    public abstract String publisherId();

    @AutoValue.CopyAnnotations
    @Nullable
    @Deprecated
    public abstract String publisherSecret();

    @AutoValue.CopyAnnotations
    @Required
    public abstract String appName();

    @Nullable
    public abstract Boolean enabled();

    @Nullable
    public abstract Boolean debug();

    /**
     * Optional map of string labels; null when never set.
     */
    @Nullable
    public abstract Map<String, String> labels();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder publisherId(String publisherId);

        /**
         * Deprecated together with publisherSecret(); the property is nullable, so build()
         * succeeds without it.
         */
        @Deprecated
        public abstract Builder publisherSecret(String publisherSecret);

        public abstract Builder appName(String appName);

        public abstract Builder enabled(Boolean enabled);

        public abstract Builder debug(Boolean debug);

        public abstract Builder labels(Map<String, String> labels);

        public abstract Comscore build();
    }
}
