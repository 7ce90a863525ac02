/*
 * Immutable holder for a single nullable pin_enabled string. Equality and hashing depend on that
 * one value only.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

final class AutoValue_AccountApigw_AccountSettings extends AccountApigw.AccountSettings {

  private final String pin_enabled;

  public AutoValue_AccountApigw_AccountSettings(
      @Nullable String pin_enabled) {
    this.pin_enabled = pin_enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountApigw.AccountSettings) {
      AccountApigw.AccountSettings that = (AccountApigw.AccountSettings) o;
      // Any AccountSettings can match. Two null values are equal.
      return (this.pin_enabled == null ? that.pin_enabled() == null : this.pin_enabled.equals(that.pin_enabled()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With pin_enabled null the hash is 1 × 1000003 XOR 0, which is 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (pin_enabled == null) ? 0 : pin_enabled.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String pin_enabled() {
    return pin_enabled;
  }

  @Override
  public String toString() {
    return "AccountSettings{"
         + "pin_enabled=" + pin_enabled
        + "}";
  }

}
