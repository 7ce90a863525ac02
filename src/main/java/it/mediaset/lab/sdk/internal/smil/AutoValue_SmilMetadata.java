/*
 * Immutable implementation behind SmilMetadata.create in which every field may be null; equals,
 * hashCode and toString each treat null as a value of its own.
 */
package it.mediaset.lab.sdk.internal.smil;

import androidx.annotation.Nullable;

final class AutoValue_SmilMetadata extends SmilMetadata {

  private final SmilConcurrencyInfo concurrencyInfo;

  private final String title;

  private final Long startingBitrate;

  /**
   * No checks are made, so create(null, null, null) gives a valid, empty metadata.
   */
  AutoValue_SmilMetadata(
      @Nullable SmilConcurrencyInfo concurrencyInfo,
      @Nullable String title,
      @Nullable Long startingBitrate) {
    this.concurrencyInfo = concurrencyInfo;
    this.title = title;
    this.startingBitrate = startingBitrate;
  }

  @Nullable
  @Override
  public SmilConcurrencyInfo concurrencyInfo() {
    return concurrencyInfo;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public Long startingBitrate() {
    return startingBitrate;
  }

  @Override
  public String toString() {
    // Embeds the concurrency info's own toString, or null when there is none.
    return "SmilMetadata{"
        + "concurrencyInfo=" + concurrencyInfo + ", "
        + "title=" + title + ", "
        + "startingBitrate=" + startingBitrate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmilMetadata) {
      SmilMetadata that = (SmilMetadata) o;
      // Two metadata are equal when each field is either null in both or equal in both.
      return (this.concurrencyInfo == null ? that.concurrencyInfo() == null : this.concurrencyInfo.equals(that.concurrencyInfo()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.startingBitrate == null ? that.startingBitrate() == null : this.startingBitrate.equals(that.startingBitrate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-xor scheme as SmilConcurrencyInfo, with 0 for each
    // null field; the concurrency info's own hashCode feeds into the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (concurrencyInfo == null) ? 0 : concurrencyInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (startingBitrate == null) ? 0 : startingBitrate.hashCode();
    return h$;
  }
}
