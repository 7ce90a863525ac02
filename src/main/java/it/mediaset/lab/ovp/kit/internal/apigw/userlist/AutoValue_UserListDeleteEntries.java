/*
 * Value type wrapping one non-null list of string ids, with equality and hashing taken from that
 * list alone.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import java.util.ArrayList;

final class AutoValue_UserListDeleteEntries extends UserListDeleteEntries {

  private final ArrayList<String> id;

  AutoValue_UserListDeleteEntries(
      ArrayList<String> id) {
    // Refusing null here means equals and hashCode can dereference id without checks.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public ArrayList<String> id() {
    return id;
  }

  @Override
  public String toString() {
    return "UserListDeleteEntries{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserListDeleteEntries) {
      UserListDeleteEntries that = (UserListDeleteEntries) o;
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: for an empty list, whose hash is 1, the result is 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

}
