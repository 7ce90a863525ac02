/*
 * Stateless static helpers for the skins. Sizes from skin model objects go through
 * getPxDimensionFrom or dpToPx, and colour strings go through parseColor, which turns missing or
 * bad colours into transparent. The two background builders combine both into GradientDrawables.
 * SVG icon text becomes a PictureDrawable, or an empty drawable when it cannot be parsed.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import it.mediaset.lab.player.kit.internal.skin.model.BorderElement;
import it.mediaset.lab.player.kit.internal.skin.model.ButtonPlayerElement;
import it.mediaset.lab.player.kit.internal.skin.model.PlayerElementBackground;
import it.mediaset.lab.player.kit.internal.skin.model.PlayerElementDimension;
import it.mediaset.lab.player.kit.internal.skin.model.PlayerElementIconSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the player skins: unit conversion, view tree walks and touch tests, text paints,
 * skin element backgrounds and SVG icons.
 */
public final class PlayerSkinUtils {

    private PlayerSkinUtils() {
    }

    /** dp to px, rounded. */
    public static int dpToPx(Context context, float dp) {
        // Scales by the display density and rounds to the nearest pixel: 24dp at density 2.75
        // gives 66px, and 10dp at 1.5 gives 15px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A dimension in whichever unit it is given (dp, then px, then pt), in px; 0 when none. */
    public static int getPxDimensionFrom(Context context, PlayerElementDimension dimension) {
        // Only the first unit that is set counts: with both dp 10 and px 30, the result is
        // dpToPx(10).
        if (dimension == null) {
            return 0;
        }
        if (dimension.dp != null) {
            return dpToPx(context, dimension.dp);
        }
        if (dimension.px != null) {
            // px is truncated, not rounded: 12.7 gives 12.
            return dimension.px.intValue();
        }
        if (dimension.pt != null) {
            // Points convert through the screen's xdpi at 72 points per inch, then truncate: 18pt
            // at an xdpi of 320 gives 80px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, dimension.pt,
                    context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** The view itself followed by all its descendants, depth first. */
    public static List<View> getAllChildren(View view) {
        // Pre-order walk: for a group G with children A (which holds A1) and B, the list is G, A,
        // A1, B. The recursion depth equals the tree depth.
        List<View> result = new ArrayList<>();
        result.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(getAllChildren(group.getChildAt(i)));
            }
        }
        return result;
    }

    /** The touchable views in the tree of the given view. */
    public static ArrayList<View> getTouchableViews(View view) {
        // Delegates to View.getTouchables, which returns a new list that may include the view
        // itself.
        return view.getTouchables();
    }

    /** Whether a point in screen coordinates (as MotionEvent.getRawX/getRawY) is inside the view. */
    public static boolean isPointInView(View view, float rawX, float rawY) {
        int[] location = new int[2];
        // Edges are inclusive: a view at screen position (100, 200) with size 50 x 40 accepts x
        // from 100 to 150 and y from 200 to 240, so a point on the right or bottom edge counts as
        // inside.
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }

    /**
     * Both paint getters return the same TextPaint object, and changing it changes how the
     * TextView draws.
     */
    public static Paint getPaint(TextView textView) {
        return textView.getPaint();
    }

    public static TextPaint getTextPaint(TextView textView) {
        return textView.getPaint();
    }

    /** Draws a drawable into a new bitmap of its intrinsic size (1x1 when it has none). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, so changing or recycling the result
        // also affects that drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, which is raised to 1; a bare
        // GradientDrawable, for example, becomes a 1 x 1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds set here stay on the drawable after this call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** An SVG document (as text) as a drawable; an unreadable document gives an empty drawable. */
    public static Drawable getDrawableFromSVG(String svg) {
        try {
            // renderToPicture draws at the document's own size; only parse errors are caught.
            return new PictureDrawable(SVG.getFromString(svg).renderToPicture());
        } catch (SVGParseException e) {
            // The fallback GradientDrawable has no colour and draws nothing.
            return new GradientDrawable();
        }
    }

    /**
     * Background of an image button: an oval of the background colour at the icon size, or a
     * rectangle when the button has no icon.
     */
    public static Drawable getBackgroundButtonDrawable(Context context, PlayerElementBackground background,
                                                       PlayerElementIconSize iconSize, boolean noIcons) {
        GradientDrawable drawable = new GradientDrawable();
        // When noIcons is true the shape is a rectangle, but the icon size is still applied to it.
        drawable.setShape(noIcons ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
        drawable.setColor(parseColor(background != null ? background.color : null));
        if (iconSize != null) {
            // The icon size is in dp and becomes the drawable's intrinsic size: 24 x 24 at density
            // 3 gives 72 x 72 px.
            drawable.setSize(dpToPx(context, iconSize.width), dpToPx(context, iconSize.height));
        }
        return drawable;
    }

    /** Background of a text button: the background colour with the button's border, if any. */
    public static Drawable getBackgroundWithBorder(Context context, PlayerElementBackground background,
                                                   ButtonPlayerElement buttonPlayerElement) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(parseColor(background != null ? background.color : null));
        // buttonPlayerElement is dereferenced, so it must not be null; the background may be null.
        BorderElement border = buttonPlayerElement.borderElement;
        if (border != null) {
            // A missing width gives a 0px stroke, and a missing or bad colour gives a transparent
            // stroke.
            drawable.setStroke(getPxDimensionFrom(context, border.width), parseColor(border.color));
        }
        return drawable;
    }

    private static int parseColor(String color) {
        // Null, empty and unparsable strings all give transparent, so a bad colour in skin data
        // does not throw here. Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names.
        if (color == null || color.isEmpty()) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
