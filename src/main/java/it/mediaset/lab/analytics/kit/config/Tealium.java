/*
 * Immutable settings value with three @Required strings (account, profile and environment) and
 * nullable enabled and debug flags, created through builder().
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class Tealium {
    public static Builder builder() {
        return new AutoValue_Tealium.Builder();
    }

    @Nullable
    public abstract Boolean enabled();

    @AutoValue.CopyAnnotations
    public abstract @Required String account();

    @AutoValue.CopyAnnotations
    public abstract @Required String profile();

    @AutoValue.CopyAnnotations
    public abstract @Required String environment();

    @Nullable
    public abstract Boolean debug();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder enabled(Boolean enabled);

        public abstract Builder account(String account);

        public abstract Builder profile(String profile);

        public abstract Builder environment(String environment);

        public abstract Builder debug(Boolean debug);

        public abstract Tealium build();
    }
}
