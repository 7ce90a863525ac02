/*
 * Carries height reports from a page's script into Kotlin. resize posts a WebViewRunnable to
 * parentView, or to webView when parentView is null. The static applyValue invokes the bridge's
 * callback.
 */
package it.mediaset.rtiuikitnews.view.util

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * JavaScript interface ("JSBridge") of a paragraph web view: the page reports its content height
 * in CSS pixels, and the value is handed to onHeight on the UI thread.
 */
class WebViewBridge(
    private val webView: WebView,
    private val parentView: View?,
    private val onHeight: (Float) -> Unit,
) {
    /**
     * Called by the page (on the JavaScript thread) with its content height.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        (parentView ?: webView).post(WebViewRunnable(height, 0, this))
    }

    companion object {
        @JvmStatic
        fun applyValue(bridge: WebViewBridge, value: Float) {
            // The companion can read the private onHeight, so this is how code outside the
            // instance fires it.
            bridge.onHeight(value)
        }
    }
}
