@file:JvmName("WebViewDestroyKt")

package com.veldevik.tgcom.utils

import android.view.ViewGroup
import android.webkit.WebView

/**
 * Try to destroy the WebView as much as possible
 */
fun WebView.destroyWebView() {
    (parent as? ViewGroup)?.removeView(this)
    clearHistory()
    clearCache(false)
    // Loading a blank page stops the current content before the view is paused and destroyed.
    loadUrl("about:blank")
    onPause()
    removeAllViews()
    destroyDrawingCache()
    destroy();
}
