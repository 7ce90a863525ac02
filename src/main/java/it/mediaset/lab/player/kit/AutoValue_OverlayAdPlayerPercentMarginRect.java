/*
 * Immutable value holding four float margins (left, top, right, bottom), with equality and hashing
 * based on their values.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_OverlayAdPlayerPercentMarginRect extends OverlayAdPlayerPercentMarginRect {

  public final float left;

  public final float top;

  public final float right;

  public final float bottom;

  /**
   * Stores the values unchecked, so negative, NaN or infinite margins are kept as given.
   */
  public AutoValue_OverlayAdPlayerPercentMarginRect(
      float left,
      float top,
      float right,
      float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final float left() {
    return left;
  }

  @Override
  public final float top() {
    return top;
  }

  @Override
  public final float right() {
    return right;
  }

  @Override
  public final float bottom() {
    return bottom;
  }

  @Override
  public final String toString() {
    return "OverlayAdPlayerPercentMarginRect{"
        + "left=" + left + ", "
        + "top=" + top + ", "
        + "right=" + right + ", "
        + "bottom=" + bottom
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayAdPlayerPercentMarginRect) {
      OverlayAdPlayerPercentMarginRect that = (OverlayAdPlayerPercentMarginRect) o;
      // Compares the raw bit patterns from Float.floatToIntBits rather than using ==. As a result
      // NaN equals NaN, while 0.0f and -0.0f differ (bits 0x00000000 against 0x80000000). hashCode
      // uses the same bits, so the two methods stay consistent.
      return Float.floatToIntBits(this.left) == Float.floatToIntBits(that.left())
          && Float.floatToIntBits(this.top) == Float.floatToIntBits(that.top())
          && Float.floatToIntBits(this.right) == Float.floatToIntBits(that.right())
          && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(that.bottom());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(left);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(top);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(right);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(bottom);
    return h$;
  }

}
