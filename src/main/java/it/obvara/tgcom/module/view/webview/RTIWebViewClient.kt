/*
 * Drives the toolbar, progress bar, header, footer and retry views of an RTIWebView from WebView
 * load events. onPageStarted sets loading and shows progress. Either error callback hides the
 * page, shows retry and clears webviewSuccess. onPageFinished then updates the title and
 * navigation buttons, and it records the URL and sends analytics only if the load succeeded. Link
 * clicks go to the view's listener whenever one is set.
 */
package it.obvara.tgcom.module.view.webview

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import it.obvara.tgcom.R

class RTIWebViewClient(private val nestedWebView: NestedScrollWebView, private val rtiWebView: RTIWebView): WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.d("Load", url)
        with(rtiWebView) {
            loading = true
            progressbar?.visibility = View.VISIBLE
            progressbar?.progress = 0
            refresh?.alpha = buttonOpacityFloat
            // The loading placeholder replaces the header only when a title is wanted and no fixed
            // title is set.
            if (!hideTitle && defaultTitle == null) {
                load?.visibility = View.VISIBLE
                head?.visibility = View.GONE
            }
            showHeader()
            left?.alpha = if (nestedWebView.canGoBack()) 1.0f else buttonOpacityFloat
            right?.alpha = if (!nestedWebView.canGoForward()) buttonOpacityFloat else 1.0f
            // && binds tighter than ||, so the footer shows when it is not hidden, or when
            // showFooterOnlyIfHistory is set and history exists.
            if (!hideFooter || showFooterOnlyIfHistory && hasHistory())
                showFooter()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        with(rtiWebView) {
            // The !! means a finished page with no progress bar throws.
            progressbar!!.visibility = View.GONE
            // When offline, the page is hidden and retry is shown instead of any result.
            if (isConnected) {
                refresh?.alpha = 1.0f
                right?.alpha = if (nestedWebView.canGoForward()) 1.0f else buttonOpacityFloat
                left?.alpha = if (nestedWebView.canGoBack()) 1.0f else buttonOpacityFloat
                if(!(hideTitle || defaultTitle != null)) {
                    load?.visibility = View.GONE
                    head?.text = view.title
                    head?.visibility = View.VISIBLE
                }
                if (!hideFooter && hasHistory()) {
                    left?.visibility = View.VISIBLE
                    right?.visibility = View.VISIBLE
                    footer?.visibility = View.VISIBLE
                }
                // An error callback during this load sets webviewSuccess to false, so currentUrl
                // keeps the last successful address.
                if (webviewSuccess)
                    currentUrl = url
                // Screen tracking waits until the page has a non-empty title.
                if (view.title != null && view.title != "") {
                    if (firstLoad)
                        firstLoad = false
                    // loading is set in onPageStarted and cleared at the end of this method, so a
                    // repeated finish event for one load sends analytics at most once.
                    if (webviewSuccess && screenTrackingEnabled && loading) {
                        Log.d("URL", currentUrl)
                        sendScreenToAnalytics()
                        indexContent()
                    }
                }
            } else {
                mWebView?.visibility = View.GONE
                load?.visibility = View.GONE
                head?.visibility = View.GONE
                retry?.visibility = View.VISIBLE
            }
            loading = false
        }
    }

    /**
     * The older error callback has no request to inspect, so any error it reports hides the page.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        Log.d("RTISdkWebView", "errore(old) $errorCode: $description")
        with(rtiWebView) {
            mWebView?.visibility = View.GONE
            load?.visibility = View.GONE
            head?.visibility = View.GONE
            retry?.visibility = View.VISIBLE
            Log.e("RTISdkWebView", description)
            webviewSuccess = false
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        Log.d("RTISdkWebView", "errore ${error.errorCode}: ${error.description}")

        // Errors from subresources such as images or scripts are only logged; only a main-frame
        // failure swaps the page for the error message and retry.
        if (request.isForMainFrame) {
            Log.d("RTISdkWebView", "mainframe error")
            with(rtiWebView) {
                mWebView?.visibility = View.GONE
                load?.visibility = View.GONE
                head?.visibility = View.GONE
                errorMessage?.text = mContext.getString(R.string.error_message)
                retry?.visibility = View.VISIBLE
                Log.e("RTISdkWebView", error.toString())
                webviewSuccess = false
            }
        }
    }

    /**
     * Returning true cancels the WebView's own navigation, so with a listener set every link goes
     * to onNewLink and the WebView loads nothing itself. With no listener it returns false and the
     * WebView loads the link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (rtiWebView.mListener != null) {
            val listener = rtiWebView.mListener
            listener?.onNewLink(url)
            return true
        } else
            return false
    }
}
