// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// the screen density and window manager used to measure views.
package com.iab.omid.library.startio.utils;

import android.view.WindowManager;

public final class DisplayState {
    public static float density = 1f;
    public static WindowManager windowManager;

    private DisplayState() {
    }
}
