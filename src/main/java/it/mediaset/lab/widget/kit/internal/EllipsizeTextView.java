/*
 * Text view that ends with an ellipsis and sizes its line limit to its own height. Each time the
 * size changes, the new height divided by the line height gives a line count, which is clamped to
 * between 1 and 3 and applied later through post.
 */
package it.mediaset.lab.widget.kit.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeTextView extends AppCompatTextView {

  public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public EllipsizeTextView(Context context) {
    super(context, null);
    init();
  }

  private void computeLines(final int maxHeight) {
    // Integer division rounds down, so only whole lines count: a height of 100 with a line height
    // of 40 gives 2 lines.
    final int maxlines = maxHeight / getLineHeight();

    // The change is queued with post rather than applied inside onSizeChanged, so the max lines
    // are set after the current layout pass instead of during it.
    post(() -> applyMaxLines(EllipsizeTextView.this, maxlines));
  }

  private static void applyMaxLines(final EllipsizeTextView textView, final int lines) {
    textView.limitLines(lines);
  }

  private void limitLines(final int linesToShow) {
    //-- The maximum number of rows supported is 3.
    setMaxLines(Math.max(1, Math.min(3, linesToShow)));
  }

  // == region INITs ===========================================================

  /**
   * Method used to initialize the class
   */
  public void init() {
    // All three constructors call this, so every instance truncates overflowing text at the end
    // with an ellipsis.
    setEllipsize(TextUtils.TruncateAt.END);
  }

  // == endregion INITs ========================================================

  @Override
  public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Only the new height matters; width changes also trigger this but give the same line count
    // when the height is unchanged.
    computeLines(h);
  }
}
