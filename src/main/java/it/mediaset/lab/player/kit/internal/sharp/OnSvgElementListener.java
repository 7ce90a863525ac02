package it.mediaset.lab.player.kit.internal.sharp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener used to get notified about an SVG rendering.
 */
public interface OnSvgElementListener {
  /** Called when the SVG drawing is starting. */
  void onSvgStart(@NonNull Canvas canvas, @Nullable RectF bounds);

  /** Called when the SVG drawing has ended. */
  void onSvgEnd(@NonNull Canvas canvas, @Nullable RectF bounds);

  /**
   * Called before the given SVG object is going to be drawn.
   */
  <T> T onSvgElement(@Nullable String id, @NonNull T element,
                     @Nullable RectF elementBounds, @NonNull Canvas canvas,
                     @Nullable RectF viewPort, @Nullable Paint paint);

  /**
   * Called after the given SVG object has been drawn.
   */
  <T> void onSvgElementDrawn(@Nullable String id, @NonNull T element,
                             @NonNull Canvas canvas, @Nullable Paint paint);
}
