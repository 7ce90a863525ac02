/*
 * Immutable detail of a user-list change: a required ids string, exposed through text(), and a
 * nullable Optional value, exposed through extra(). The constructor rejects a null ids, and
 * equals, hashCode and toString use both fields.
 */
package it.mediaset.lab.sdk.internal;

import it.mediaset.lab.sdk.Optional;

final class AutoValue_UserListChangeInfo extends UserListChangeInfo {

  public final String ids;
  public final Optional value;

  public AutoValue_UserListChangeInfo(
      String ids,
      Optional value) {
    // Checked so that equals and hashCode can call ids methods directly; value is stored even when
    // it is null.
    if (ids == null) {
      throw new NullPointerException("Null ids");
    }
    this.ids = ids;
    this.value = value;
  }

  @Override
  public final String text() {
    return ids;
  }

  @Override
  public final Optional extra() {
    return value;
  }

  @Override
  public final String toString() {
    return "UserListChangeInfo{"
        + "ids=" + ids + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserListChangeInfo) {
      UserListChangeInfo that = (UserListChangeInfo) o;
      // A null value equals only another null value.
      return this.ids.equals(that.text())
          && (this.value == null ? that.extra() == null : this.value.equals(that.extra()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ids.hashCode();
    h$ *= 1000003;
    // A null value contributes 0.
    h$ ^= (value == null) ? 0 : value.hashCode();
    return h$;
  }

}
