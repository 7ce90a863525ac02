/*
 * Immutable pair of nullable strings, code and description, for SyntheticUserInfo.SyntheticStatus,
 * with value-based equals, hashCode and toString over both fields.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

final class AutoValue_SyntheticUserInfo_SyntheticStatus extends SyntheticUserInfo.SyntheticStatus {

  private final String code;

  private final String description;

  public AutoValue_SyntheticUserInfo_SyntheticStatus(
      @Nullable String code,
      @Nullable String description) {
    this.code = code;
    this.description = description;
  }

  @Nullable
  @Override
  public String code() {
    return code;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "SyntheticStatus{"
        + "code=" + code + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyntheticUserInfo.SyntheticStatus) {
      SyntheticUserInfo.SyntheticStatus that = (SyntheticUserInfo.SyntheticStatus) o;
      // Strings are compared by content with equals, so two instances built separately from the
      // same text are equal. A null field equals only null.
      return (this.code == null ? that.code() == null : this.code.equals(that.code()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, the result is 1000003 * 1000003 wrapped to -721379959, the same as
    // for the all-null Recurring value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    return h$;
  }

}
