/*
 * Immutable pair of two optional strings, assetKey and format, whose equality and hash depend on
 * both values; null matches only null.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

final class AutoValue_DAIInfo extends DAIInfo {

  private final String assetKey;

  private final String format;

  public AutoValue_DAIInfo(
      @Nullable String assetKey,
      @Nullable String format) {
    this.assetKey = assetKey;
    this.format = format;
  }

  @Nullable
  @Override
  public String assetKey() {
    return assetKey;
  }

  @Nullable
  @Override
  public String format() {
    return format;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DAIInfo and reads the other side through its accessors.
    if (o instanceof DAIInfo) {
      DAIInfo that = (DAIInfo) o;
      return (this.assetKey == null ? that.assetKey() == null : this.assetKey.equals(that.assetKey()))
           && (this.format == null ? that.format() == null : this.format.equals(that.format()));
    }
    return false;
  }

  /**
   * When both values are null, the result is 1000003 * 1000003 wrapped to int, which is
   * -721379959.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (assetKey == null) ? 0 : this.assetKey.hashCode();
    h$ *= 1000003;
    h$ ^= (format == null) ? 0 : this.format.hashCode();
    return h$;
  }

}
