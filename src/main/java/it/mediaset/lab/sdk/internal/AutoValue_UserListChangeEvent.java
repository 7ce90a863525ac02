/*
 * Immutable event that pairs a UserList with an Action and a UserListChangeInfo describing a
 * change to that list. Only the list is mandatory: the constructor rejects a null list, while
 * action and info may be absent. The public final fields are returned by list(), action() and
 * info(), and equality and hashing use all three.
 */
package it.mediaset.lab.sdk.internal;

final class AutoValue_UserListChangeEvent extends UserListChangeEvent {

  public final UserList userList;
  public final Action action;
  public final UserListChangeInfo info;

  public AutoValue_UserListChangeEvent(
      UserList userList,
      Action action,
      UserListChangeInfo info) {
    // Failing early with NullPointerException lets equals and hashCode call methods on userList
    // without null checks.
    if (userList == null) {
      throw new NullPointerException("Null userList");
    }
    this.userList = userList;
    this.action = action;
    this.info = info;
  }

  @Override
  public final UserList list() {
    return userList;
  }

  @Override
  public final Action action() {
    return action;
  }

  @Override
  public final UserListChangeInfo info() {
    return info;
  }

  @Override
  public final String toString() {
    return "UserListChangeEvent{"
        + "userList=" + userList + ", "
        + "action=" + action + ", "
        + "info=" + info
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserListChangeEvent) {
      UserListChangeEvent that = (UserListChangeEvent) o;
      // action and info may be null, so they are compared null-safely.
      return this.userList.equals(that.list())
          && (this.action == null ? that.action() == null : this.action.equals(that.action()))
          && (this.info == null ? that.info() == null : this.info.equals(that.info()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A null action or info contributes zero to the hash.
    int h$ = 1;
    h$ *= 1000003;
    // No null guard is needed here because the constructor guarantees a list.
    h$ ^= userList.hashCode();
    h$ *= 1000003;
    h$ ^= (action == null) ? 0 : action.hashCode();
    h$ *= 1000003;
    h$ ^= (info == null) ? 0 : info.hashCode();
    return h$;
  }

}
