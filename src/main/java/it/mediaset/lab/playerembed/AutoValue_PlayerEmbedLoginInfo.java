/*
 * Immutable value holding an optional uid; equality, hashing and the text form all depend on that
 * uid alone.
 */
package it.mediaset.lab.playerembed;

import androidx.annotation.Nullable;

final class AutoValue_PlayerEmbedLoginInfo extends PlayerEmbedLoginInfo {

  private final String uid;

  AutoValue_PlayerEmbedLoginInfo(
      @Nullable String uid) {
    this.uid = uid;
  }

  @Nullable
  @Override
  public String uid() {
    return uid;
  }

  @Override
  public String toString() {
    return "PlayerEmbedLoginInfo{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerEmbedLoginInfo) {
      PlayerEmbedLoginInfo that = (PlayerEmbedLoginInfo) o;
      // Compares through the other object's uid() accessor, so it works with any
      // PlayerEmbedLoginInfo, and two instances with null uids are equal.
      return ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null uid contributes 0, so the hash is then 1 * 1000003 = 1000003.
    h$ ^= (uid == null) ? 0 : uid.hashCode();
    return h$;
  }

}
