/*
 * Profile of one user as abstract accessors. builder() returns AutoValue_RTILabUser.Builder, whose
 * build() yields the concrete profile. On the Builder, the setters of all object fields except uid
 * are marked @Nullable.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;
import java.util.Map;

/**
 * Profile of a user (the earlier SDK form of model.RTILabUser).
 */
public abstract class RTILabUser {

    public static Builder builder() {
        return new AutoValue_RTILabUser.Builder();
    }

    public abstract String uid();

    public abstract String email();

    public abstract String username();

    public abstract String city();

    public abstract String loginProvider();

    /**
     * Primitive flags: unlike the object fields, they cannot be null.
     */
    public abstract boolean isVerified();

    public abstract boolean isActive();

    public abstract boolean isLockedOut();

    public abstract boolean isRegistered();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String birthDate();

    /**
     * Boxed, so an unknown age can be null; age and birthDate are separate fields, and nothing
     * here derives one from the other.
     */
    public abstract Integer age();

    public abstract String gender();

    public abstract String hometown();

    public abstract String provincia();

    public abstract String photoURL();

    public abstract String profileURL();

    public abstract String thumbnailURL();

    /**
     * Open-ended maps whose Object values have no type fixed by the profile.
     */
    public abstract Map<String, Object> accountData();

    public abstract Map<String, Object> preferences();

    /**
     * Chained setters, one for each accessor of the same name.
     */
    public abstract static class Builder {
        public abstract Builder uid(String uid);

        public abstract Builder email(@Nullable String email);

        public abstract Builder username(@Nullable String username);

        public abstract Builder city(@Nullable String city);

        public abstract Builder loginProvider(@Nullable String loginProvider);

        public abstract Builder isVerified(boolean isVerified);

        public abstract Builder isActive(boolean isActive);

        public abstract Builder isLockedOut(boolean isLockedOut);

        public abstract Builder isRegistered(boolean isRegistered);

        public abstract Builder firstName(@Nullable String firstName);

        public abstract Builder lastName(@Nullable String lastName);

        public abstract Builder birthDate(@Nullable String birthDate);

        public abstract Builder age(@Nullable Integer age);

        public abstract Builder gender(@Nullable String gender);

        public abstract Builder hometown(@Nullable String hometown);

        public abstract Builder provincia(@Nullable String provincia);

        public abstract Builder photoURL(@Nullable String photoURL);

        public abstract Builder profileURL(@Nullable String profileURL);

        public abstract Builder thumbnailURL(@Nullable String thumbnailURL);

        public abstract Builder accountData(@Nullable Map<String, Object> accountData);

        public abstract Builder preferences(@Nullable Map<String, Object> preferences);

        public abstract RTILabUser build();
    }
}
