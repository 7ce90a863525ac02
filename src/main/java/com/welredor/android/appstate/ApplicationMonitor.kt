package com.welredor.android.appstate

import android.content.ComponentCallbacks
import android.content.Context

/**
 * The component callbacks [c] through which the application [a] reports its state; they stay
 * registered on [a] until the observer cancels (CancelHandler unregisters them).
 */
class ApplicationMonitor(@JvmField val a: Context, @JvmField val c: ComponentCallbacks)
