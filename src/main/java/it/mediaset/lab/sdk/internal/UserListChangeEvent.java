/*
 * Immutable event naming which user list changed, whether something was added or removed, and the
 * details; AutoValue rejects null for all three.
 */
package it.mediaset.lab.sdk.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UserListChangeEvent {

    public static UserListChangeEvent create(
            final UserList list, final Action action, final UserListChangeInfo info) {
        return new AutoValue_UserListChangeEvent(list, action, info);
    }

    public abstract UserList list();

    public abstract Action action();

    public abstract UserListChangeInfo info();

    public enum Action {
        ADDED, REMOVED
    }
}
