/*
 * Abstract value type for Welredor configuration. apiKey and workspaceId are required, while the
 * other seven properties, including a nested WelredorTagPriority value, are nullable. Instances
 * are made through builder(), whose AutoValue-generated build() fails when either required string
 * is unset.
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
public abstract class Welredor {

    public static Builder builder() {
        return new AutoValue_Welredor.Builder();
    }

    @AutoValue.CopyAnnotations
    @Required
    public abstract String apiKey();

    @AutoValue.CopyAnnotations
    @Required
    public abstract String workspaceId();

    @Nullable
    public abstract String siteName();

    @Nullable
    public abstract String ipCaptureEndpoint();

    @Nullable
    public abstract Boolean enabled();

    @Nullable
    public abstract Boolean debug();

    @Nullable
    public abstract String version();

    @Nullable
    public abstract Boolean watsonDisabled();

    /**
     * Nested value object built through its own builder; null means no priorities were given.
     */
    @Nullable
    public abstract WelredorTagPriority tagPriority();


    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder apiKey(String apiKey);

        public abstract Builder workspaceId(String workspaceId);

        public abstract Builder siteName(String siteName);

        public abstract Builder ipCaptureEndpoint(String ipCaptureEndpoint);

        public abstract Builder enabled(Boolean enabled);

        public abstract Builder debug(Boolean debug);

        public abstract Builder version(String version);

        public abstract Builder watsonDisabled(Boolean watsonDisabled);

        public abstract Builder tagPriority(WelredorTagPriority tagPriority);


        public abstract Welredor build();
    }
}
