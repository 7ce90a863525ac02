/*
 * Immutable kit configuration holding the gateway base URL, the additional user data URL and its
 * optional TTL, two now/next endpoints and the feed settings. CopyAnnotations carries Required and
 * the other annotations onto the generated class. Instances are created through builder() and the
 * generated Builder.
 */
package it.mediaset.lab.ovp.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.ovp.kit.config.Feeds;
import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoGson
@StrictClass
@AutoValue.CopyAnnotations
@AutoValue
public abstract class RTILabOVPKitConfig extends RTILabBaseKitConfig {
    @AutoValue.CopyAnnotations
    @Required
    public abstract String apiGatewayBaseUrl();

    @AutoValue.CopyAnnotations
    public abstract String additionalUserDataUrl();

    /**
     * The only nullable property; the generated builder rejects null for every other property.
     */
    @Nullable
    public abstract Long additionalUserDataTtl();

    @AutoValue.CopyAnnotations
    @Required
    public abstract String nowNextEndpoint();

    @AutoValue.CopyAnnotations
    @Required
    public abstract String nowNextByCallSignEndpoint();

    @AutoValue.CopyAnnotations
    @Required
    public abstract Feeds feeds();

    public static Builder builder() {
        return new AutoValue_RTILabOVPKitConfig.Builder();
    }

    @AutoValue.Builder
    abstract public static class Builder {
        public abstract Builder setApiGatewayBaseUrl(String value);

        public abstract Builder setAdditionalUserDataUrl(String value);

        public abstract Builder setAdditionalUserDataTtl(@Nullable Long value);

        public abstract Builder setNowNextEndpoint(String value);

        public abstract Builder setNowNextByCallSignEndpoint(String value);

        public abstract Builder setFeeds(Feeds value);

        /**
         * Throws IllegalStateException if any non-nullable property was never set.
         */
        public abstract RTILabOVPKitConfig build();
    }
}
