/*
 * Immutable value for a video format's width, height and bitrate. Equality is field by field
 * against any VideoFormat, and the hash is built from the same three fields.
 */
package it.mediaset.lab.core.player.internal;

final class AutoValue_VideoFormat extends VideoFormat {

  private final int width;

  private final int height;

  private final int bitrate;

  AutoValue_VideoFormat(
      int width,
      int height,
      int bitrate) {
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public String toString() {
    return "VideoFormat{"
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "bitrate=" + bitrate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoFormat) {
      VideoFormat that = (VideoFormat) o;
      return this.width == that.getWidth()
          && this.height == that.getHeight()
          && this.bitrate == that.getBitrate();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 with wrapping int arithmetic and then XORs in the next
    // field, so field order matters. With width 2, after the first two steps h$ is 1000003 ^ 2 =
    // 1000001.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    h$ *= 1000003;
    h$ ^= bitrate;
    return h$;
  }
}
