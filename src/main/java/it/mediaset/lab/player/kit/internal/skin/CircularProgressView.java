/*
 * Custom view that draws a square progress ring: a stroked background oval, a filled inner circle,
 * an arc sweeping clockwise from the top in proportion to progress over max, and an optional
 * centered bitmap. The constructor reads the styled attributes once into three paints and the
 * bitmap. onMeasure fixes the square size and all drawing geometry, onDraw only reads that
 * geometry, and setProgress stores a new value and requests a redraw.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import it.obvara.tgcom.R;

/**
 * Defines a circular progress view
 */
public class CircularProgressView extends View {

    public float progressStrokeWidth = 4f;
    public float backgroundStrokeWidth = 1f;
    public float progress = 0f;
    public int min = 0;
    public int max = 100;
    public float centerX;
    public float centerY;
    public float radius;

    public final Paint progressPaint;
    public final Paint backgroundPaint;
    public final Paint fillPaint;
    public final Bitmap bitmap;
    public final RectF ovalBounds = new RectF();
    public final RectF bitmapBounds = new RectF();

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled, which the finally block does even if reading an
        // attribute or converting the drawable throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.playerAttrs, 0, 0);
        Bitmap aux = null;
        int progressColor;
        int backgroundColor;
        int backgroundFillcolor;
        try {
            progressStrokeWidth = a.getDimension(R.styleable.playerAttrs_progressWidht, progressStrokeWidth);
            backgroundStrokeWidth = a.getDimension(R.styleable.playerAttrs_strokeWidht, backgroundStrokeWidth);
            progress = a.getFloat(R.styleable.playerAttrs_progress, progress);
            min = a.getInt(R.styleable.playerAttrs_min, min);
            max = a.getInt(R.styleable.playerAttrs_max, max);
            progressColor = a.getInt(R.styleable.playerAttrs_progressColor, Color.WHITE);
            backgroundColor = a.getInt(R.styleable.playerAttrs_strokeColor, Color.WHITE);

            backgroundFillcolor = a.getInt(R.styleable.playerAttrs_backgroundFillColor, Color.TRANSPARENT);

            // The drawable attribute is optional; without it bitmap stays null and onDraw skips
            // the image.
            Drawable res = a.getDrawable(R.styleable.playerAttrs_drawable);
            if (res != null) {
                aux = PlayerSkinUtils.drawableToBitmap(res);
            }

        } finally {
            a.recycle();
        }

        if (aux != null) {
            bitmap = aux;
        } else {
            bitmap = null;
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(backgroundFillcolor);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = getSuggestedMinimumWidth();
        float w = getDefaultSize(minw, widthMeasureSpec);
        int minh = getSuggestedMinimumHeight();
        float h = getDefaultSize(minh, heightMeasureSpec);
        // The smaller side becomes both dimensions, so the view is always square; this local min
        // shadows the field. Example: a 200 by 150 measure gives 150, center 75 and radius 75
        // minus the background stroke width.
        int min = (int) Math.min(w, h);
        setMeasuredDimension(min, min);
        centerX = min * 0.5f;
        centerY = min * 0.5f;
        radius = min * 0.5f - backgroundStrokeWidth;
        // The oval is inset by half the progress stroke so the stroke, centered on its edge, stays
        // inside the view: stroke 4 at size 150 spans 2 to 148. The bitmap takes the middle half,
        // 37.5 to 112.5.
        ovalBounds.set(progressStrokeWidth * 0.5f, progressStrokeWidth * 0.5f, min - progressStrokeWidth * 0.5f, min - progressStrokeWidth * 0.5f);
        bitmapBounds.set(min * 0.25f, min * 0.25f, min * 0.75f, min * 0.75f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the backgroundPaint circle
        canvas.drawOval(ovalBounds, backgroundPaint);

        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // Draw the progress arc
        float angle = 360 * progress / max;
        // The sweep is 360 * progress / max degrees, so progress 25 with max 100 draws 90 degrees;
        // the start angle -90 puts it at twelve o'clock.
        canvas.drawArc(ovalBounds, -90, angle, false, progressPaint);

        // Draw the image
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bitmapBounds, progressPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

}
