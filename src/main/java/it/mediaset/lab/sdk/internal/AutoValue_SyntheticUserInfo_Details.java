/*
 * Immutable value for SyntheticUserInfo.Details that holds three optional Boolean flags, any of
 * which may be null. The constructor stores the flags and the accessors return them as given.
 * equals, hashCode and toString all read the same three fields, so two instances with the same
 * flags, including matching nulls, are interchangeable in sets or as map keys.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

final class AutoValue_SyntheticUserInfo_Details extends SyntheticUserInfo.Details {

  private final Boolean autoRenew;

  private final Boolean billingStatus;

  private final Boolean compatibility;

  public AutoValue_SyntheticUserInfo_Details(
      @Nullable Boolean autoRenew,
      @Nullable Boolean billingStatus,
      @Nullable Boolean compatibility) {
    this.autoRenew = autoRenew;
    this.billingStatus = billingStatus;
    this.compatibility = compatibility;
  }

  @Nullable
  @Override
  public Boolean autoRenew() {
    return autoRenew;
  }

  @Nullable
  @Override
  public Boolean billingStatus() {
    return billingStatus;
  }

  @Nullable
  @Override
  public Boolean compatibility() {
    return compatibility;
  }

  @Override
  public String toString() {
    return "Details{"
        + "autoRenew=" + autoRenew + ", "
        + "billingStatus=" + billingStatus + ", "
        + "compatibility=" + compatibility
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyntheticUserInfo.Details) {
      SyntheticUserInfo.Details that = (SyntheticUserInfo.Details) o;
      // Reads the other side through its accessors, so this can match any Details implementation.
      // A null flag matches only a null flag, so null and FALSE are not equal.
      return (this.autoRenew == null ? that.autoRenew() == null : this.autoRenew.equals(that.autoRenew()))
           && (this.billingStatus == null ? that.billingStatus() == null : this.billingStatus.equals(that.billingStatus()))
           && (this.compatibility == null ? that.compatibility() == null : this.compatibility.equals(that.compatibility()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with null giving 0. With
    // autoRenew TRUE, the first step gives 1000003 ^ 1231.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (autoRenew == null) ? 0 : this.autoRenew.hashCode();
    h$ *= 1000003;
    h$ ^= (billingStatus == null) ? 0 : this.billingStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (compatibility == null) ? 0 : this.compatibility.hashCode();
    return h$;
  }

}
