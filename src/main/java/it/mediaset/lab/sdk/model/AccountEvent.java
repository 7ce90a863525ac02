/*
 * Describes one account change as an immutable value: the login state, an optional user profile,
 * the last profile-change signature, the token state and three boolean flags. Instances come only
 * from a Builder, obtained from newBuilder() or toBuilder(). AutoValue_AccountEvent supplies the
 * concrete fields, equals, hashCode and a builder that checks the required values.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.auth.TokenState;

@AutoGson
@AutoValue
public abstract class AccountEvent {

    /**
     * Presets every flag to false, so build() then requires only a state. A builder created any
     * other way leaves the flags null, and build() rejects them.
     */
    public static Builder newBuilder() {
        AutoValue_AccountEvent.Builder builder = new AutoValue_AccountEvent.Builder();
        // Set Default Value
        builder.forceSegmentationRefresh = false;
        builder.forceDispatchUserEvent = false;
        builder.forceSelectPersona = false;
        return builder;
    }

    /**
     * Returns a builder holding all seven current values, so a new event can be derived from this
     * one by changing only some fields.
     */
    public abstract Builder toBuilder();

    // ********************************************************************************
    // Getters
    // ********************************************************************************

    /**
     * Login state
     * @return the state
     */
    public abstract State getState();

    /**
     * User profile informations
     * @return the user profile
     */
    @Nullable
    public abstract RTILabUser getProfile();

    @Nullable
    public abstract UserSignature getLastProfileChangedSignature();

    @Nullable
    public abstract TokenState getTokenState();

    public abstract boolean getForceSegmentationRefresh();
    public abstract boolean getForceDispatchUserEvent();

    public abstract boolean getForceSelectPersona();


    // ********************************************************************************
    // State Builder
    // ********************************************************************************

    public enum State {
        ANONYMOUS, LOGGED_IN
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setState(State state);
        public abstract Builder setProfile(RTILabUser profile);

        public abstract Builder setLastProfileChangedSignature(UserSignature signature);

        public abstract Builder setForceSegmentationRefresh(boolean forceSegmentationRefresh);

        /**
         * Both of these setters take no argument and can only turn their flag on. Once true, the
         * flag stays true in every event derived through toBuilder().
         */
        public abstract Builder setForceDispatchUserEvent();
        public abstract Builder setForceSelectPersona();

        public abstract Builder setTokenState(TokenState tokenState);

        public abstract AccountEvent build();
    }
}
