/*
 * Drawable that paints a bitmap through a clamped BitmapShader into an oval matching its bounds.
 * onBoundsChange keeps the oval's rectangle in step, and draw only fills it. The shader has no
 * local matrix, so the bitmap keeps its pixel size and starts at the canvas origin. Where the oval
 * reaches past the bitmap, CLAMP repeats its edge pixels.
 */
package it.obvara.tgcom.util.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** Draws a bitmap inside an oval filling the drawable's bounds. */
public class RoundImage extends Drawable {

    private final Bitmap mBitmap;
    private final Paint mPaint;
    /**
     * Stays empty until the first setBounds, so drawing before then paints nothing.
     */
    private final RectF mRectF;

    public RoundImage(Bitmap bitmap) {
        mBitmap = bitmap;
        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(mRectF, mPaint);
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        super.onBoundsChange(bounds);
        mRectF.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only a real change of alpha triggers invalidateSelf, which avoids redraws when the same
        // value is set again.
        if (mPaint.getAlpha() != alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the area outside the oval is never painted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's, so a view that wraps its content sizes the oval to
        // the bitmap; a 200x100 bitmap gives an ellipse, not a circle.
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }
}
