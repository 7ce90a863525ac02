/*
 * Works out which URL to report for the page shown in a WebView. It receives the result of an
 * earlier script evaluation and strips its quotes. If that leaves text, the text is reported. If
 * it leaves nothing, a second script reads the page's canonical link, and rtiWebView.currentUrl is
 * the last fallback.
 */
package it.obvara.tgcom.module.view.webview

import android.webkit.ValueCallback
import android.webkit.WebView

import kotlin.text.replace

class PageUrlCallback(private val webView: WebView, private val rtiWebView: RTIWebView, private val callback: RTIWebView.UrlCallback): ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        val canonical = value.replace("\"", "")
        if (canonical.isEmpty())
            // The script returns an empty string when the page has no canonical link element.
            webView.evaluateJavascript("(function() { var canonical = document.querySelector('link[rel=canonical]'); return ((canonical != undefined) ? canonical.getAttribute('href') : '' );})()", object: ValueCallback<String> {
                override fun onReceiveValue(html: String) {
                    val href = html.replace("\"", "")
                    callback.onUrlFound(if (href.isEmpty()) rtiWebView.currentUrl else href)
                }
            })
        else callback.onUrlFound(canonical)
    }
}
