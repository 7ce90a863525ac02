/*
 * Immutable settings value with two @Required strings, trackId and trackDomain, plus nullable
 * optional flags, numbers and strings. Instances come only from builder(), whose implementation
 * AutoValue generates, and are read back through the abstract accessors.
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
public abstract class Caldalin {
    /**
     * A boxed Boolean that may be null, so callers must handle three states: true, false and
     * unset.
     */
    @Nullable
    public abstract Boolean enabled();

    @AutoValue.CopyAnnotations
    public abstract @Required String trackId();

    @AutoValue.CopyAnnotations
    public abstract @Required String trackDomain();

    @Nullable
    public abstract Boolean debug();

    @Nullable
    public abstract Boolean sendAppVersionInEveryRequest();

    @Nullable
    public abstract Boolean sendRequestsNowAndCleanEnabled();

    @Nullable
    public abstract Boolean batchSupportEnabled();

    @Nullable
    public abstract Integer batchSupportSize();

    @Nullable
    public abstract String everId();

    @Nullable
    public abstract Long requestInterval();

    @Nullable
    public abstract String customerIdPrefix();

    @Nullable
    public abstract Boolean shouldMigrate();

    @Nullable
    public abstract Boolean videoEnabled();

    @Nullable
    public abstract Boolean enableUserMatching();

    public static Builder builder() {
        return new AutoValue_Caldalin.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder enabled(Boolean enabled);

        public abstract Builder trackId(String trackId);

        public abstract Builder trackDomain(String trackDomain);

        public abstract Builder debug(Boolean debug);

        public abstract Builder sendAppVersionInEveryRequest(Boolean sendAppVersionInEveryRequest);

        public abstract Builder sendRequestsNowAndCleanEnabled(Boolean sendRequestsNowAndCleanEnabled);

        public abstract Builder batchSupportEnabled(Boolean batchSupportEnabled);

        public abstract Builder batchSupportSize(Integer batchSupportSize);

        public abstract Builder everId(String everId);

        public abstract Builder requestInterval(Long requestInterval);

        /**
         * The parameter is named customerId, but the value it sets is read back through
         * customerIdPrefix().
         */
        public abstract Builder customerIdPrefix(String customerId);

        public abstract Builder shouldMigrate(Boolean shouldMigrate);

        public abstract Builder videoEnabled(Boolean videoEnabled);

        /**
         * The parameter is named enableVerboseEvents, but the value it sets is read back through
         * enableUserMatching().
         */
        public abstract Builder enableUserMatching(Boolean enableVerboseEvents);

        public abstract Caldalin build();
    }
}
