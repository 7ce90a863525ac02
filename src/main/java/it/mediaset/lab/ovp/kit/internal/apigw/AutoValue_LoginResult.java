/*
 * Concrete, final LoginResult carrying two optional strings, traceCid and cwId, with null-aware
 * equals and hashCode.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

final class AutoValue_LoginResult extends LoginResult {

  private final @Nullable String traceCid;

  private final @Nullable String cwId;

  AutoValue_LoginResult(
      @Nullable String traceCid,
      @Nullable String cwId) {
    // Both fields accept null, and the constructor stores them unchecked.
    this.traceCid = traceCid;
    this.cwId = cwId;
  }

  @Nullable
  @Override
  public String traceCid() {
    return traceCid;
  }

  @Nullable
  @Override
  public String cwId() {
    return cwId;
  }

  @Override
  public String toString() {
    return "LoginResult{"
        + "traceCid=" + traceCid + ", "
        + "cwId=" + cwId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResult) {
      LoginResult that = (LoginResult) o;
      // Null matches only null, and otherwise String.equals decides. So two results with a null
      // traceCid and equal cwId compare equal.
      return (this.traceCid == null ? that.traceCid() == null : this.traceCid.equals(that.traceCid()))
          && (this.cwId == null ? that.cwId() == null : this.cwId.equals(that.cwId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null value XORs in 0, so when both fields are null the hash is 1000003 * 1000003 wrapped
    // to int, which is -721379959.
    h ^= (traceCid == null) ? 0 : this.traceCid.hashCode();
    h *= 1000003;
    h ^= (cwId == null) ? 0 : this.cwId.hashCode();
    return h;
  }

}
