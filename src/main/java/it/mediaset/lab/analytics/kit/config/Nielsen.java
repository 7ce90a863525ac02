/*
 * Abstract value type for Nielsen configuration in which all five properties are nullable, so
 * builder().build() succeeds even when nothing has been set. The concrete class and its Builder
 * come from the AutoValue annotation processor.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class Nielsen {

    /**
     * Each call returns a fresh generated builder with every property unset.
     */
    public static Builder builder() {
        return new AutoValue_Nielsen.Builder();
    }

    @Nullable
    public abstract String appId();

    @Nullable
    public abstract String sfCode();

    @Nullable
    public abstract Boolean enabled();

    @Nullable
    public abstract Boolean debug();

    @Nullable
    public abstract Boolean videoEnabled();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder appId(String appId);

        public abstract Builder sfCode(String sfCode);

        public abstract Builder enabled(Boolean enabled);

        public abstract Builder debug(Boolean debug);

        public abstract Builder videoEnabled(Boolean videoEnabled);

        public abstract Nielsen build();
    }
}
