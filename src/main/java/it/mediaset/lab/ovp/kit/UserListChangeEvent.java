package it.mediaset.lab.ovp.kit;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

/**
 * Contains the information about a user private list change.
 */
@AutoValue
public abstract class UserListChangeEvent {

    /**
     * All arguments must be non-null. The list is kept by reference, not copied.
     */
    static UserListChangeEvent create(UserList userList,
                                      UserListChangeEvent.Action action,
                                      ArrayList<String> contentId) {
        return new AutoValue_UserListChangeEvent(userList, action, contentId);
    }

    /**
     * Action related to the user list change event.
     */
    public enum Action {
        /** Content was added to user list. */
        ADDED,
        /** Content was removed from user list. */
        REMOVED
    }

    /**
     * Returns the list type related to the event.
     */
    public abstract UserList userList();

    /**
     * Returns the action related to this event.
     */
    public abstract Action action();

    /**
     * Returns the id(s) of the content(s) added or removed from list.
     */
    public abstract ArrayList<String> contentId();
}
