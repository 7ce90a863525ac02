/*
 * Immutable description of a filmstrip: timing as two longs (interval, startOffset), a grid as
 * rows and columns, the size of each image, and a non-null list of FilmstripImage. Fields are
 * private and read through plain accessors, and equals and hashCode cover all seven values.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.NonNull;

import it.mediaset.lab.player.kit.FilmstripImage;

import java.util.List;

final class AutoValue_FilmstripInfo extends FilmstripInfo {

  private final long interval;
  private final long startOffset;
  private final int rows;
  private final int columns;
  private final int imgWidth;
  private final int imgHeight;
  private final List<FilmstripImage> images;

  public AutoValue_FilmstripInfo(
      long interval,
      long startOffset,
      int rows,
      int columns,
      int imgWidth,
      int imgHeight,
      List<FilmstripImage> images) {
    // The numbers are stored unchecked, so zero or negative sizes and counts pass through. Only
    // images is validated.
    this.interval = interval;
    this.startOffset = startOffset;
    this.rows = rows;
    this.columns = columns;
    this.imgWidth = imgWidth;
    this.imgHeight = imgHeight;
    // Rejecting null here is what lets equals and hashCode call methods on images without guards.
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
  }

  @Override
  public long interval() {
    return interval;
  }

  @Override
  public long startOffset() {
    return startOffset;
  }

  @Override
  public int rows() {
    return rows;
  }

  @Override
  public int columns() {
    return columns;
  }

  @Override
  public int imgWidth() {
    return imgWidth;
  }

  @Override
  public int imgHeight() {
    return imgHeight;
  }

  /**
   * Returns the stored list itself, so a caller shares it with this object.
   */
  @NonNull
  @Override
  public List<FilmstripImage> images() {
    return images;
  }

  @Override
  public String toString() {
    return "FilmstripInfo{"
        + "interval=" + interval + ", "
        + "startOffset=" + startOffset + ", "
        + "rows=" + rows + ", "
        + "columns=" + columns + ", "
        + "imgWidth=" + imgWidth + ", "
        + "imgHeight=" + imgHeight + ", "
        + "images=" + images
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilmstripInfo) {
      FilmstripInfo that = (FilmstripInfo) o;
      // Primitives compare with ==, and the list uses List.equals, so the same images in another
      // order make the objects unequal.
      return this.interval == that.interval()
          && this.startOffset == that.startOffset()
          && this.rows == that.rows()
          && this.columns == that.columns()
          && this.imgWidth == that.imgWidth()
          && this.imgHeight == that.imgHeight()
          && this.images.equals(that.images());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit value into 32 bits as Long.hashCode does. For interval 5 the high half is
    // 0, giving 5; for 2^32 the halves XOR to 1.
    h$ ^= (int) ((interval >>> 32) ^ interval);
    h$ *= 1000003;
    h$ ^= (int) ((startOffset >>> 32) ^ startOffset);
    h$ *= 1000003;
    h$ ^= rows;
    h$ *= 1000003;
    h$ ^= columns;
    h$ *= 1000003;
    h$ ^= imgWidth;
    h$ *= 1000003;
    h$ ^= imgHeight;
    h$ *= 1000003;
    h$ ^= images.hashCode();
    return h$;
  }

}
