/*
 * Strips the quotes from a script's image URL, then asks the view for the page URL. It passes that
 * URL, the page title and the image to shareListener, which must not be null.
 */
package it.obvara.tgcom.module.view.webview

import android.webkit.ValueCallback
import android.webkit.WebView

import kotlin.text.replace

class ShareWithOgImageCallback(private val webView: WebView, private val rtiWebView: RTIWebView): ValueCallback<String> {

    override fun onReceiveValue(html: String) {
        val imageUrl = html.replace("\"", "")
        rtiWebView.getUrlFromPage(object : RTIWebView.UrlCallback {
            override fun onUrlFound(url: String?) {
                rtiWebView.shareListener!!.onShareContent(url, webView.title, imageUrl)
            }
        })
    }
}
