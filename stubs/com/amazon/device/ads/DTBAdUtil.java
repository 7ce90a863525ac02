// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): view helpers: b the activity of a view,
// c the content root a view can be raised into, f pixels to dp, g dp to pixels.
package com.amazon.device.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    public static Activity b(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static ViewGroup c(View view) {
        View root = view.getRootView();
        View content = root == null ? null : root.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : (root instanceof ViewGroup ? (ViewGroup) root : null);
    }

    public static int f(int pixels) {
        return Math.round(pixels / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int g(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
