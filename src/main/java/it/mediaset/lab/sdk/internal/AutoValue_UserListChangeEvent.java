package it.mediaset.lab.sdk.internal;

/**
 * Only userList is checked for null; action and info are stored even when null.
 */
final class AutoValue_UserListChangeEvent extends UserListChangeEvent {

  public final UserList userList;
  public final Action action;
  public final UserListChangeInfo info;

  public AutoValue_UserListChangeEvent(
      UserList userList,
      Action action,
      UserListChangeInfo info) {
    // Rejects a null list at construction, so list() never returns null.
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
      // action and info are dereferenced without a null check, so equals throws
      // NullPointerException when either is null.
      return this.userList.equals(that.list())
          && this.action.equals(that.action())
          && this.info.equals(that.info());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // hashCode also dereferences action and info and throws if either was built as null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userList.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= info.hashCode();
    return h$;
  }

}
