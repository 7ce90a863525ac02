/*
 * Abstract value type holding four optional Integer values that Welredor carries as its
 * tagPriority. Every value is nullable and no range is enforced, so an empty builder builds and
 * any int is accepted.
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
public abstract class WelredorTagPriority {

    public static Builder builder() {
        return new AutoValue_WelredorTagPriority.Builder();
    }

    @Nullable
    public abstract Integer mdsPublisherId();

    @Nullable
    public abstract Integer deviceAdId();

    @Nullable
    public abstract Integer userHem();

    @Nullable
    public abstract Integer userId();

    /**
     * Generated by AutoValue; each setter accepts null, which leaves that value unset.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder mdsPublisherId(Integer mdsPublisherId);

        public abstract Builder deviceAdId(Integer deviceAdId);

        public abstract Builder userHem(Integer userHem);

        public abstract Builder userId(Integer userId);

        public abstract WelredorTagPriority build();
    }
}
