/*
 * Concrete immutable form of HideScreenSetEvent holding an optional reason, with null-safe
 * equality, hashing and toString.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

final class AutoValue_HideScreenSetEvent extends HideScreenSetEvent {

  private final String reason;

  AutoValue_HideScreenSetEvent(
      @Nullable String reason) {
    this.reason = reason;
  }

  /**
   * reason() keeps the package-private access of the abstract method it overrides, so only code in
   * this package can read it.
   */
  @Nullable
  @Override
  String reason() {
    return reason;
  }

  @Override
  public String toString() {
    return "HideScreenSetEvent{"
        + "reason=" + reason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HideScreenSetEvent) {
      HideScreenSetEvent that = (HideScreenSetEvent) o;
      return ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null reason hashes to 1000003.
    h ^= (reason == null) ? 0 : this.reason.hashCode();
    return h;
  }

}
