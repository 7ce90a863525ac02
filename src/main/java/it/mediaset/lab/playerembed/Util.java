/*
 * Static helper that decides whether the device counts as a tablet.
 */
package it.mediaset.lab.playerembed;

import android.content.Context;

/**
 * Helpers of the player embed kit.
 */
final class Util {

    private Util() {
    }

    /** A tablet is a device whose smallest screen width is at least 600dp. */
    static boolean isTablet(Context context) {
        // Uses the smallest width, which does not change with rotation: 600 is a tablet, 599 is
        // not.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
