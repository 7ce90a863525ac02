/*
 * Concrete value class behind UserListChangeEvent: the constructor rejects null for each of its
 * three properties, and equals, hashCode and toString are derived from all three.
 */
package it.mediaset.lab.ovp.kit;

import java.util.ArrayList;

final class AutoValue_UserListChangeEvent extends UserListChangeEvent {

  private final UserList userList;

  private final UserListChangeEvent.Action action;

  private final ArrayList<String> contentId;

  AutoValue_UserListChangeEvent(
      UserList userList,
      UserListChangeEvent.Action action,
      ArrayList<String> contentId) {
    // Checks run in parameter order, so when several arguments are null the message names the
    // first one, for example "Null userList".
    if (userList == null) {
      throw new NullPointerException("Null userList");
    }
    this.userList = userList;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (contentId == null) {
      throw new NullPointerException("Null contentId");
    }
    this.contentId = contentId;
  }

  @Override
  public UserList userList() {
    return userList;
  }

  @Override
  public UserListChangeEvent.Action action() {
    return action;
  }

  @Override
  public ArrayList<String> contentId() {
    return contentId;
  }

  @Override
  public String toString() {
    return "UserListChangeEvent{"
        + "userList=" + userList
        + ", action=" + action
        + ", contentId=" + contentId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserListChangeEvent with equal values is equal, not only this class; contentId uses list
    // equality, so the same ids in a different order differ.
    if (o instanceof UserListChangeEvent) {
      UserListChangeEvent that = (UserListChangeEvent) o;
      return (this.userList.equals(that.userList()))
           && (this.action.equals(that.action()))
           && (this.contentId.equals(that.contentId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the constant and XORs in one field hash, so field order affects the
    // result; overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userList.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= contentId.hashCode();
    return h$;
  }

}
