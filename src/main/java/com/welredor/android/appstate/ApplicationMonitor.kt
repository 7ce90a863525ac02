package com.welredor.android.appstate

import android.content.ComponentCallbacks
import android.content.Context

/**
 * The component callbacks [callbacks] through which the application [context] reports its state;
 * they stay registered on [context] until the observer cancels (CancelHandler unregisters them).
 */
class ApplicationMonitor(@JvmField val context: Context, @JvmField val callbacks: ComponentCallbacks)
