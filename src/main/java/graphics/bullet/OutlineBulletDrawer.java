/*
 * Draws a bullet for a CustomBulletSpan on an Android Canvas when invoked, returning Unit. It asks
 * the span's Shape for an Outline, using the stored size, a layout direction and the span's
 * Density. It then draws that outline with the given Paint, starting at offsetX and centred
 * vertically on offsetY. Generic, Rounded and Rectangle outlines each take their own drawing
 * route, and every translation is wrapped in save and restore so that later drawing on the canvas
 * keeps its transform.
 */
package graphics.bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.color.ValueHelpers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutlineBulletDrawer implements Function0 {
    public final CustomBulletSpan bulletShape;
    public final Canvas canvas;
    // Positive for left-to-right layout, otherwise right-to-left.
    public final int direction;
    public final Paint paint;
    /**
     * Start x of the bullet; invoke widens it to float before any drawing.
     */
    public final int offsetX;
    /**
     * The y the bullet is centred on vertically, not its top edge.
     */
    public final float offsetY;
    /**
     * Passed unchanged to the shape's outline call.
     */
    public final long size;

    public OutlineBulletDrawer(CustomBulletSpan customBulletSpan, long size, int direction, Canvas canvas, Paint paint, int offsetX, float offsetY) {
        this.bulletShape = customBulletSpan;
        this.size = size;
        this.direction = direction;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CustomBulletSpan customBulletSpan = this.bulletShape;
        Shape shape = customBulletSpan.a;
        // Any positive direction maps to Ltr, while zero or a negative value maps to Rtl, so 1
        // gives Ltr and -1 gives Rtl.
        LayoutDirection layoutDirection = this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = customBulletSpan.d;
        Outline outline = shape.a(this.size, layoutDirection, density);
        float left = this.offsetX;
        boolean isGeneric = outline instanceof Outline.Generic;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float centerY = this.offsetY;
        if (isGeneric) {
            // Saved so that restore undoes the translation below once the path is drawn.
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect bounds = path.getBounds();
            // Moves the origin to left and to centerY minus half of bounds.d minus bounds.b; for
            // example, centerY 20 and a difference of 8 give a y offset of 16.
            canvas.translate(left, centerY - ((bounds.d - bounds.b) / 2.0f));
            // Canvas.drawPath needs the platform path that AndroidPath exposes, so any other Path
            // type throws here.
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(((AndroidPath) path).a, paint);
            canvas.restore();
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).a;
            // When RoundRectKt.c holds, the round rect is drawn directly with drawRoundRect;
            // otherwise it is converted to a path first.
            if (RoundRectKt.c(roundRect)) {
                long radius = roundRect.e;
                // Reads the upper 32 bits of e as a float bit pattern and uses that value for both
                // radii.
                float cornerRadius = Float.intBitsToFloat((int) (radius >> 32));
                // The far edge is left plus direction times b(), so direction -1 extends the shape
                // leftward; with left 10 and b() 6 it ends at 16 for direction 1 and at 4 for
                // direction -1.
                canvas.drawRoundRect(left, centerY - (roundRect.a() / 2.0f), (this.direction * roundRect.b()) + left, (roundRect.a() / 2.0f) + centerY, cornerRadius, cornerRadius, paint);
            } else {
                // The round rect is added to a fresh path, which is drawn after translating to
                // left and half of a() above centerY.
                AndroidPath roundRectPath = AndroidPath_androidKt.a();
                Path.s(roundRectPath, roundRect);
                canvas.save();
                canvas.translate(left, centerY - (roundRect.a() / 2.0f));
                canvas.drawPath(roundRectPath.a, paint);
                canvas.restore();
            }
        } else {
            // Any Outline other than the three handled subtypes throws
            // NoWhenBranchMatchedException.
            if (!(outline instanceof Outline.Rectangle)) {
                throw new NoWhenBranchMatchedException();
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            float halfHeight = (rect.d - rect.b) / 2.0f;
            // ValueHelpers.scaleOffset computes the far x from c, a, direction and left, while the
            // top and bottom sit halfHeight above and below centerY.
            canvas.drawRect(left, centerY - halfHeight, ValueHelpers.scaleOffset(rect.c, rect.a, this.direction, left), centerY + halfHeight, paint);
        }
        return Unit.INSTANCE;
    }
}
