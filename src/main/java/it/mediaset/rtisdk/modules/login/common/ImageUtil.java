/*
 * Bitmap helpers for avatar images: two ways of drawing a bitmap inside a circle, dp-to-pixel
 * conversion, a stable colour choice from a name, and conversion of any Drawable to a Bitmap. Both
 * circle methods may recycle the bitmap they receive, so callers should treat it as consumed.
 * drawableToBitmap falls back on toPx when a drawable has no intrinsic size.
 */
package it.mediaset.rtisdk.modules.login.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import it.mediaset.rtisdk.R;

public class ImageUtil {

    /**
     cetro la bitmap dentro un cerchio e restituisce una nuova bitmap con quel crop
     */
    public static Bitmap getCircleTransform(Bitmap source) {
        // A null source gives null after logging, with nothing recycled.
        if (null==source) {
            Log.e("RTILoginManager", "ImageUtil.getCircleTransform() null source image");
            return null;
        }
        // Crops the centred square: a 200x100 source gives size 100, x 50 and y 0.
        final int size = Math.min(source.getWidth(), source.getHeight());
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;
        final Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers the whole bitmap, as with
        // a square input, so the source is recycled here only if a new bitmap was made.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap.Config config = source.getConfig();
        if (null==config) {
            Log.e("RTILoginManager", "ImageUtil.getCircleTransform() source is recycled "+source.isRecycled()+" - internal config is not in one of the public formats");
            config = Bitmap.Config.ARGB_8888;
        }
        final Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        // CLAMP is used with a shader exactly the size of the target, so the circle of radius
        // size/2 centred at (r, r) maps one-to-one onto the square crop; for size 100 it is
        // centred at (50, 50) with radius 50.
        final BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        final float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // The square copy is only needed by the shader while drawing, so it is recycled once the
        // circle is drawn.
        squaredBitmap.recycle();
        return bitmap;
    }

    /**
     * Trasforma la bitmap source in un bitmap circolare.
     */
    public static Bitmap getCircleTransformCompactMode(Bitmap source)
    {
        // A null or already recycled source gives null without touching anything.
        if (source == null || source.isRecycled())
        {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // Unlike getCircleTransform, nothing is cropped: the result keeps the source's full width
        // and height, and only the centred circle with radius half the shorter side is painted.
        // For example, 100x80 gives radius 40 centred at (50, 40).
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        //
        Canvas canvas = new Canvas(result);
        float r;
        if (w > h)
        {
            r = h;
        }
        else
        {
            r = w;
        }
        r = r / 2;
        // The centre uses integer division, so a 101-pixel width gives a centre x of 50.
        canvas.drawCircle(w / 2, h / 2, r, paint);
        // elimino il colore
        paint.setShader(null);
        // Definisco lo stile FILL BORDER
        paint.setStyle(Paint.Style.STROKE);
        float strokeW = 0f;
        // The stroke ring sits on the edge of the filled circle, e.g. for a 100x80 image r=40 and the
        // ring is at 40, with the default hairline width and the paint's colour.
        strokeW = r;
        // Disegno l'anello
        canvas.drawCircle(w / 2, h / 2, strokeW, paint);
        // result is always a new bitmap, so the source is always recycled here.
        if (result != source)
        {
            source.recycle();
        }
        return result;
    }


    /**
     * Converts dp using the display density and truncates, e.g. 48 dp at density 2.0 gives 96 px.
     */
    public static int toPx(final int dp,final Resources r) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     restituisce il colore da usare in base al nome (mod 8)
     */
    public static int getColorByName(String name, Resources resources) {
        // With resources present, a null or empty name always gets the bg7 colour.
        if (null!=resources && (null==name || name.length()==0)) {
            return resources.getColor(R.color.nav_drawer_user_area_avatar_bg7);
        }
        // The remainder of hashCode by 8 ranges from -7 to 7, and abs maps it to 0..7; "a" has
        // hash 97, 97 % 8 is 1, so it gets bg1. The same name always gets the same colour.
        final int mod = Math.abs(name.hashCode() % 8);

        int colorId = R.color.nav_drawer_user_area_avatar_bg0;
        switch (mod) {
            case 0:
                colorId = R.color.nav_drawer_user_area_avatar_bg0;
                break;
            case 1:
                colorId = R.color.nav_drawer_user_area_avatar_bg1;
                break;
            case 2:
                colorId = R.color.nav_drawer_user_area_avatar_bg2;
                break;
            case 3:
                colorId = R.color.nav_drawer_user_area_avatar_bg3;
                break;
            case 4:
                colorId = R.color.nav_drawer_user_area_avatar_bg4;
                break;
            case 5:
                colorId = R.color.nav_drawer_user_area_avatar_bg5;
                break;
            case 6:
                colorId = R.color.nav_drawer_user_area_avatar_bg6;
                break;
            case 7:
                colorId = R.color.nav_drawer_user_area_avatar_bg7;
                break;
        }
        return resources.getColor(colorId);
    }

    public static Bitmap drawableToBitmap (Drawable drawable, final int theUserIconDrawableSizeIfNotBitmapDrawable, final Resources r) {
        if (null==drawable || null==r) {
            Log.e("RTILoginManager", "ImageUtil.drawableToBitmap() invalid drawable or resources ");
            return null;
        }

        // A BitmapDrawable returns the bitmap it wraps, so the size arguments are not used for it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, e.g. a ColorDrawable, and then get the
        // fallback size converted from dp.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        //questi controlli dovrebbero essere inutili
        if (0>=width) {
            width = ImageUtil.toPx(theUserIconDrawableSizeIfNotBitmapDrawable,r);
        }
        if (0>=height) {
            height = ImageUtil.toPx(theUserIconDrawableSizeIfNotBitmapDrawable,r);
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas so the drawable is scaled to fill the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
