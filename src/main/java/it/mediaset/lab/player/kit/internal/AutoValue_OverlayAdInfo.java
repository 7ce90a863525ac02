/*
 * Immutable description of an overlay ad with seven optional values: format, source and link
 * strings, width, height and duration as boxed Integers, and a list of tracking pixel strings.
 * Every field and accessor may be null, and equals and hashCode are null-safe for each. The
 * trackingPixels accessor, not the private field, carries the serialized name tracking_pixels.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_OverlayAdInfo extends OverlayAdInfo {

  private final String adformat;
  private final String src;
  private final String href;
  private final Integer width;
  private final Integer height;
  private final Integer duration;
  /**
   * The list is stored as passed, so the caller and this object share it.
   */
  private final List<String> trackingPixels;

  /**
   * No checks at all: an instance with all seven values null is valid and equals any other
   * all-null OverlayAdInfo.
   */
  public AutoValue_OverlayAdInfo(
      @Nullable String adformat,
      @Nullable String src,
      @Nullable String href,
      @Nullable Integer width,
      @Nullable Integer height,
      @Nullable Integer duration,
      @Nullable List<String> trackingPixels) {
    this.adformat = adformat;
    this.src = src;
    this.href = href;
    this.width = width;
    this.height = height;
    this.duration = duration;
    this.trackingPixels = trackingPixels;
  }

  @Nullable
  @Override
  public String adformat() {
    return adformat;
  }

  @Nullable
  @Override
  public String src() {
    return src;
  }

  @Nullable
  @Override
  public String href() {
    return href;
  }

  @Nullable
  @Override
  public Integer width() {
    return width;
  }

  @Nullable
  @Override
  public Integer height() {
    return height;
  }

  @Nullable
  @Override
  public Integer duration() {
    return duration;
  }

  /**
   * The serialized name is on the accessor only; the backing field has no annotation.
   */
  @SerializedName("tracking_pixels")
  @Nullable
  @Override
  public List<String> trackingPixels() {
    return trackingPixels;
  }

  @Override
  public String toString() {
    // String concatenation prints absent values as the text null.
    return "OverlayAdInfo{"
        + "adformat=" + adformat + ", "
        + "src=" + src + ", "
        + "href=" + href + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "duration=" + duration + ", "
        + "trackingPixels=" + trackingPixels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayAdInfo) {
      OverlayAdInfo that = (OverlayAdInfo) o;
      // All seven values use the same null-safe test, where null matches only null; the list
      // compares element by element in order.
      return (this.adformat == null ? that.adformat() == null : this.adformat.equals(that.adformat()))
          && (this.src == null ? that.src() == null : this.src.equals(that.src()))
          && (this.href == null ? that.href() == null : this.href.equals(that.href()))
          && (this.width == null ? that.width() == null : this.width.equals(that.width()))
          && (this.height == null ? that.height() == null : this.height.equals(that.height()))
          && (this.duration == null ? that.duration() == null : this.duration.equals(that.duration()))
          && (this.trackingPixels == null ? that.trackingPixels() == null : this.trackingPixels.equals(that.trackingPixels()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null adds 0 and an Integer adds its own value, so width 300 contributes 300 in its
    // round.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (adformat == null) ? 0 : adformat.hashCode();
    h$ *= 1000003;
    h$ ^= (src == null) ? 0 : src.hashCode();
    h$ *= 1000003;
    h$ ^= (href == null) ? 0 : href.hashCode();
    h$ *= 1000003;
    h$ ^= (width == null) ? 0 : width.hashCode();
    h$ *= 1000003;
    h$ ^= (height == null) ? 0 : height.hashCode();
    h$ *= 1000003;
    h$ ^= (duration == null) ? 0 : duration.hashCode();
    h$ *= 1000003;
    h$ ^= (trackingPixels == null) ? 0 : trackingPixels.hashCode();
    return h$;
  }

}
