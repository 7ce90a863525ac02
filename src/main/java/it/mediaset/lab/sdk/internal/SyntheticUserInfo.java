/*
 * Immutable user status record: customer type, an overall status, active TVOD entitlements and a
 * status per channel key. The nested value types sit inside one another, from SpecificStatus
 * through Recurring down to Details. Instances are made with the AutoValue builder returned by
 * builder().
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;
import java.util.Map;

@AutoGson
@AutoValue
public abstract class SyntheticUserInfo {

    @Nullable
    public abstract String customerType();

    public abstract SyntheticStatus syntheticStatus();

    @Nullable
    public abstract List<Entitlement> activeTVOD();

    /**
     * Maps a string key to the status record for that key; the map itself may be null.
     */
    @Nullable
    public abstract Map<String, SpecificStatus> channelRightsStatus();

    @AutoGson
    @AutoValue
    public abstract static class SyntheticStatus {

        @Nullable
        public abstract String code();

        @Nullable
        public abstract String description();

    }

    @AutoGson
    @AutoValue
    public abstract static class Entitlement {

        @Nullable
        public abstract String tvodGuid();

        @Nullable
        public abstract String firstUseDate();

        @Nullable
        public abstract Long expirationDate();

    }

    @AutoGson
    @AutoValue
    public abstract static class SpecificStatus {

        @Nullable
        public abstract String status();

        @Nullable
        public abstract String contractId();

        @Nullable
        public abstract Boolean active();

        @Nullable
        public abstract Boolean trial();

        @Nullable
        public abstract Recurring recurring();

    }

    @AutoGson
    @AutoValue
    public abstract static class Recurring {

        @Nullable
        public abstract Boolean value();

        @Nullable
        public abstract Details details();

    }

    @AutoGson
    @AutoValue
    public abstract static class Details {

        @Nullable
        public abstract Boolean compatibility();

        @Nullable
        public abstract Boolean autoRenew();

        @Nullable
        public abstract Boolean billingStatus();

    }

    /**
     * Passing null to syntheticStatus throws NullPointerException; the other three setters accept
     * null.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder customerType(String newCustomerType);

        public abstract Builder syntheticStatus(SyntheticStatus newSyntheticStatus);

        public abstract Builder activeTVOD(List<Entitlement> newActiveTVOD);

        public abstract Builder channelRightsStatus(Map<String, SpecificStatus> newChannelRightsStatus);

        public abstract SyntheticUserInfo build();

    }

    /**
     * Returns a builder with every property unset, so syntheticStatus must be given before build.
     */
    public static Builder builder() {
        return new AutoValue_SyntheticUserInfo.Builder();
    }

}
