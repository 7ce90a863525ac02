/*
 * Crops the source to a centred square, then paints that square through a BitmapShader as a filled
 * circle on a new bitmap. The area outside the circle is left unpainted.
 */
package it.obvara.tgcom.util.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/** Picasso transformation that crops the image to the largest centred circle. */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Each offset is half the excess on the long side: a 400x300 source gives size 300, x 50,
        // y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers the whole image, and only
        // a distinct copy may be recycled here.
        if (squared != source) {
            source.recycle();
        }

        Bitmap result = Bitmap.createBitmap(size, size,
                squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // result holds its own pixels, so squared is freed after drawing; when squared is the
        // source, this also recycles the input.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so a change to how this transform draws needs a new
        // key.
        return "circle";
    }
}
