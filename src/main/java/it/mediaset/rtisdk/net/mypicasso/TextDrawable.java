/*
 * Draws a piece of text as a Drawable: every setter that can change the text's size rebuilds a
 * StaticLayout through measure(), and so does a bounds change; draw() paints that layout centred
 * vertically in the bounds. Colour, alpha and colour filter only change the shared TextPaint and
 * ask for a redraw. Until a setter or a bounds change has run, no layout exists, so nothing is
 * drawn and both intrinsic sizes are -1.
 */
package it.mediaset.rtisdk.net.mypicasso;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Drawable showing a short text (the menu avatar's initials), centred vertically in its bounds. */
public class TextDrawable extends Drawable {

    private final TextPaint mPaint;
    private CharSequence mText = "";
    private Layout.Alignment mAlignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout mLayout;

    public TextDrawable(Context context) {
        mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mPaint.density = context.getResources().getDisplayMetrics().density;
    }

    public void setText(CharSequence text) {
        mText = text == null ? "" : text;
        measure();
    }

    public void setTextSize(float size) {
        mPaint.setTextSize(size);
        measure();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        measure();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        mAlignment = alignment;
        measure();
    }

    private void measure() {
        // The layout is as wide as the bounds or the text's widest line, whichever is larger, so
        // no line is wrapped for lack of room. Example: bounds 20 px wide and text measuring 37.2
        // px give 38.
        int width = Math.max(getBounds().width(), (int) Math.ceil(Layout.getDesiredWidth(mText, mPaint)));
        mLayout = new StaticLayout(mText, mPaint, width, mAlignment, 1f, 0f, false);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        measure();
    }

    @Override
    public int getIntrinsicWidth() {
        return mLayout == null ? -1 : mLayout.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mLayout == null ? -1 : mLayout.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mLayout == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        // Centres vertically: bounds 100 px high and a layout 40 px high give an offset of 30 from
        // the top. A taller layout gets a negative offset and overflows both edges equally.
        canvas.translate(bounds.left, bounds.top + (bounds.height() - mLayout.getHeight()) / 2f);
        mLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
