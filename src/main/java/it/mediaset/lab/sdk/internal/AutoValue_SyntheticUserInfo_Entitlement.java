/*
 * Immutable value for SyntheticUserInfo.Entitlement: a nullable Long expirationDate plus two
 * nullable strings, firstUseDate and tvodGuid. The constructor sets each field once and the
 * accessors read it back. equals, hashCode and toString are all derived from these three fields.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

final class AutoValue_SyntheticUserInfo_Entitlement extends SyntheticUserInfo.Entitlement {

  private final Long expirationDate;

  private final String firstUseDate;

  private final String tvodGuid;

  public AutoValue_SyntheticUserInfo_Entitlement(
      @Nullable Long expirationDate,
      @Nullable String firstUseDate,
      @Nullable String tvodGuid) {
    this.expirationDate = expirationDate;
    this.firstUseDate = firstUseDate;
    this.tvodGuid = tvodGuid;
  }

  @Nullable
  @Override
  public Long expirationDate() {
    return expirationDate;
  }

  @Nullable
  @Override
  public String firstUseDate() {
    return firstUseDate;
  }

  @Nullable
  @Override
  public String tvodGuid() {
    return tvodGuid;
  }

  @Override
  public String toString() {
    return "Entitlement{"
        + "expirationDate=" + expirationDate + ", "
        + "firstUseDate=" + firstUseDate + ", "
        + "tvodGuid=" + tvodGuid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyntheticUserInfo.Entitlement) {
      SyntheticUserInfo.Entitlement that = (SyntheticUserInfo.Entitlement) o;
      // Uses the other object's accessors, so any Entitlement implementation can match. The Long
      // is compared by value with equals rather than by reference, and a null field matches only
      // null.
      return (this.expirationDate == null ? that.expirationDate() == null : this.expirationDate.equals(that.expirationDate()))
           && (this.firstUseDate == null ? that.firstUseDate() == null : this.firstUseDate.equals(that.firstUseDate()))
           && (this.tvodGuid == null ? that.tvodGuid() == null : this.tvodGuid.equals(that.tvodGuid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field hashes are folded in declaration order, multiplying by 1000003 before each XOR, so the
    // position of each value affects the result. A null field contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
    h$ *= 1000003;
    h$ ^= (firstUseDate == null) ? 0 : this.firstUseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (tvodGuid == null) ? 0 : this.tvodGuid.hashCode();
    return h$;
  }

}
