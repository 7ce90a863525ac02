/*
 * Pairs a user state with an optional profile and the signature of its last change, built through
 * two create methods.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

/**
 * A change of the user state (the earlier SDK form of model.UserEvent).
 */
public abstract class UserEvent {

    public enum State {
        ANONYMOUS,
        LOGGED_IN
    }

    /**
     * Leaves profile and signature null, so readers of profile() and lastProfileChangedSignature()
     * must expect null.
     */
    public static UserEvent create(State state) {
        return new AutoValue_UserEvent(state, null, null);
    }

    public static UserEvent create(State state, RTILabUser profile, UserSignature lastProfileChangedSignature) {
        return new AutoValue_UserEvent(state, profile, lastProfileChangedSignature);
    }

    public abstract State state();

    public abstract RTILabUser profile();

    public abstract UserSignature lastProfileChangedSignature();

}
