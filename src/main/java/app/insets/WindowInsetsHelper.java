/*
 * Thin static wrappers over Android window-inset APIs: they create animation bounds and
 * animations, set insets on a WindowInsets.Builder, read hidden-state insets, and query the SDK
 * extension version for Android R. The classes involved exist only from API level 30, so callers
 * need to run on that level or newer.
 */
package app.insets;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    /**
     * SdkExtensions.getExtensionVersion reports the extension version for the given SDK level,
     * here R.
     */
    public static int getSdkExtensionVersion() {
        // 30 is the API level of Android R
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }

    public static void doNothing() { }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    /**
     * The returned Insets are discarded, so only the call's own effects remain.
     */
    public static void readHiddenStateInsets(final WindowInsetsAnimationController anim) {
        anim.getHiddenStateInsets();
    }
}
