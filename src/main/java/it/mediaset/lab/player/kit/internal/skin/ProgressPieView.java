/*
 * Custom view that draws a filled white wedge whose angle follows progress/max; each setter stores
 * its value and calls invalidate, so onDraw runs again with the new value.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Pie that fills clockwise from the top as progress goes from 0 to max; the pre-ad skin's
 * countdown.
 */
public class ProgressPieView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ProgressPieView(Context context) {
        this(context, null);
    }

    public ProgressPieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative max draws nothing, which also avoids dividing by zero below.
        if (max <= 0) {
            return;
        }
        // The pie fills the area inside the padding, so a non-square area gives an elliptical pie.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Progress above max is clamped to a full circle. For example, 25 of 100 gives a 90 degree
        // sweep from -90 (top) to 0 (three o'clock).
        float sweep = 360f * Math.min(progress, max) / max;
        canvas.drawArc(bounds, -90f, sweep, true, paint);
    }
}
