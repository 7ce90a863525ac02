/*
 * Keeps the last known screen size in pixels and tells registered listeners when a configuration
 * change produces a different size. The constructor reads the size once, and later refreshes
 * happen only in onConfigurationChanged while the exposure_metrics feature flag is on. Low-memory
 * callbacks are passed on to the SdkManager.
 */
package com.solraren.android.sdk

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager

import com.solraren.android.internal.features.initialize.SolrarenModule

internal class ScreenSizeTracker(
    private val sdkManager: SdkManager,
    private val application: Application,
    private val metrics: DisplayMetrics
) : ComponentCallbacks {
    /**
     * Both dimensions stay 0 if no window manager is available at construction.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    val listeners = ArrayList<ScreenSizeListener>()

    init {
        val pair = application.getLocalScreenSize(metrics)
        pair?.let {
            screenWidth = it.first
            screenHeight = it.second
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val exposureMetrics = SolrarenModule.getInstance().isFeatureFlagEnabled("exposure_metrics")
        if (!exposureMetrics) return

        val pair = application.getLocalScreenSize(metrics)
        pair?.let {
            val w = it.first
            val h = it.second
            // Listeners are called only on a real change, e.g. a rotation from 1080x2400 to
            // 2400x1080; a configuration change that keeps the same size notifies no one.
            if (screenWidth != w || screenHeight != h) {
                screenWidth = w
                screenHeight = h
                for (listener in listeners) {
                    listener.onSizeChanged(w, h)
                }
            }
        }
    }

    override fun onLowMemory() {
        sdkManager.handleLowMemory(false)
    }

    // Refreshes the metrics from the default display; null when no window manager is available
    private fun Application.getLocalScreenSize(metrics: DisplayMetrics): Pair<Int, Int>? {
        // Display.getMetrics overwrites the metrics object given to the constructor, so anything
        // else holding that object also sees the new values.
        val manager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        @Suppress("DEPRECATION")
        manager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels to metrics.heightPixels
    }

    interface ScreenSizeListener {
        fun onSizeChanged(width: Int, height: Int)
    }
}
