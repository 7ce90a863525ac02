/*
 * Immutable pairing of a nullable Boolean value with nullable nested Details for
 * SyntheticUserInfo.Recurring. equals and hashCode recurse into Details, so two Recurring values
 * are equal only when their Details match field by field.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

final class AutoValue_SyntheticUserInfo_Recurring extends SyntheticUserInfo.Recurring {

  private final Boolean value;

  private final SyntheticUserInfo.Details details;

  public AutoValue_SyntheticUserInfo_Recurring(
      @Nullable Boolean value,
      @Nullable SyntheticUserInfo.Details details) {
    this.value = value;
    this.details = details;
  }

  @Nullable
  @Override
  public Boolean value() {
    return value;
  }

  @Nullable
  @Override
  public SyntheticUserInfo.Details details() {
    return details;
  }

  @Override
  public String toString() {
    return "Recurring{"
        + "value=" + value + ", "
        + "details=" + details
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyntheticUserInfo.Recurring) {
      SyntheticUserInfo.Recurring that = (SyntheticUserInfo.Recurring) o;
      // A null details equals only a null details; otherwise the comparison is delegated to
      // Details.equals.
      return (this.value == null ? that.value() == null : this.value.equals(that.value()))
           && (this.details == null ? that.details() == null : this.details.equals(that.details()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // If both fields are null, the result is 1000003 * 1000003, which overflows int and wraps to
    // -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : this.value.hashCode();
    h$ *= 1000003;
    h$ ^= (details == null) ? 0 : this.details.hashCode();
    return h$;
  }

}
