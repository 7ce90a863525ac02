/*
 * Keeps the Android context that subclasses use to build their trackers; it is set once at
 * construction.
 */
package it.mediaset.lab.analytics.kit;

import android.content.Context;

import androidx.annotation.NonNull;

abstract class FlavoredAdaptersBridgeBase {

    public final Context context;

    public FlavoredAdaptersBridgeBase(@NonNull Context context) {
        this.context = context;
    }
}
