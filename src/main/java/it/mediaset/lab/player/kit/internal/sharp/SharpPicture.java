package it.mediaset.lab.player.kit.internal.sharp;

import android.graphics.Picture;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Wrapper for a {@link Picture} that provides methods for retrieving a {@link SharpDrawable}.
 */
public class SharpPicture {
  private Picture mPicture;
  private RectF mBounds;
  /**
   * Stays null until setLimits is called.
   */
  private RectF mLimits = null;

  SharpPicture(Picture picture, RectF bounds) {
    mPicture = picture;
    mBounds = bounds;
  }

  void setLimits(RectF limits) {
    mLimits = limits;
  }

  /**
   * @param targetView The target view.
   * @return a {@link SharpDrawable} built from this {@link SharpPicture}. The bounds of the resulting
   * {@link SharpDrawable} fit the given size, keeping the drawable's intrinsic aspect ratio.
   */
  public SharpDrawable createDrawable(@Nullable View targetView, int fixedSize) {
    SharpDrawable drawable = getDrawable(targetView);
    // Aspect ratio as width over height, e.g. 200x100 gives 2.0. Integer division is avoided by
    // casting to float first.
    float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
    // Portrait shapes keep the full fixedSize as height and shrink the width, e.g. ratio 0.5 with
    // fixedSize 100 gives 50x100.
    if (ratio < 1) {
      drawable.setBounds(0, 0, (int) (fixedSize * ratio), fixedSize);
    } else {
      // Landscape or square shapes keep fixedSize as width, e.g. ratio 2.0 with fixedSize 100
      // gives 100x50. Results are truncated toward zero.
      drawable.setBounds(0, 0, fixedSize, (int) (fixedSize / ratio));
    }

    return drawable;
  }

  /**
   * @return a {@link SharpDrawable} built from this {@link SharpPicture}.
   */
  public SharpDrawable getDrawable() {
    return new SharpDrawable(mPicture);
  }

  /**
   * @return a {@link SharpDrawable} built from this {@link SharpPicture}.
   * @deprecated Use {@link SharpPicture#getDrawable()} instead.
   */
  @Deprecated
  public SharpDrawable getDrawable(@Nullable View targetView) {
    return new SharpDrawable(targetView, mPicture);
  }

  public Picture getPicture() {
    return mPicture;
  }

  public RectF getBounds() {
    return mBounds;
  }

  /**
   * The limits set on this picture, may be {@code null}.
   */
  public RectF getLimits() {
    return mLimits;
  }
}
