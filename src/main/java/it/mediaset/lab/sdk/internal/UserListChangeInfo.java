/*
 * Immutable text plus an extra value of the raw Optional type; neither may be null.
 */
package it.mediaset.lab.sdk.internal;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.Optional;

@AutoValue
public abstract class UserListChangeInfo {

    public static UserListChangeInfo create(final String text, final Optional extra) {
        return new AutoValue_UserListChangeInfo(text, extra);
    }

    public abstract String text();

    /**
     * Needed because Optional is used without a type argument.
     */
    @SuppressWarnings("rawtypes")
    public abstract Optional extra();

}
