package it.mediaset.lab.core.player.internal;

final class AutoValue_VideoFormat extends VideoFormat {

  private final int width;

  private final int height;

  AutoValue_VideoFormat(
      int width,
      int height) {
    this.width = width;
    this.height = height;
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
  public String toString() {
    return "VideoFormat{"
        + "width=" + width + ", "
        + "height=" + height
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
          && this.height == that.getHeight();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    return h$;
  }
}
