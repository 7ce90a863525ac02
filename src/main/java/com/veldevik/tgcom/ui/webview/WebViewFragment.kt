/*
 * Shows a web page in a WebView built in code. It loads the reference URL with an "x-layout-mode:
 * webview" header. Links to the same address stay in the view and are reloaded with that header.
 * Every other link is posted on the event bus as a navigation event. The view is created in
 * onCreateView, set up in onViewCreated, and destroyed in onDestroyView.
 */
package com.veldevik.tgcom.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.main.MainViewModel
import com.veldevik.tgcom.utils.destroyWebView
import com.veldevik.tgcom.vo.NavigationEvent
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import org.kodein.di.instance

class WebViewFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var webView: WebView? = null
    private val mainViewModel by instance<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        webView = WebView(requireContext())
        return webView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors while destroying the view are swallowed so the reference below is still cleared.
        try {
            webView?.run {
                destroyWebView()
            }
        } catch (e: Throwable) {
        }
        webView = null
    }

    override val pageViewModel: PageViewModel?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView?.run {
            // With no reference id the view stays blank and no client is installed.
            val initialUrl = getReferenceId() ?: return
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {

                    // A null request or URL returns false, so the WebView loads it on its own.
                    return request?.url?.run {
                        val urlInWebView = buildUpon().run {
                            clearQuery().build().toString()
                        }.removeSuffix("/")

                        val urlInitial = Uri.parse(initialUrl).run {
                            buildUpon().run {
                                clearQuery().build().toString()
                            }.removeSuffix("/")
                        }

                        // A different address goes to app navigation as a URL link with SELF
                        // target instead of loading here.
                        if (urlInWebView != urlInitial) {
                            eventBus.post(
                                NavigationEvent(
                                    Link(toString(), LinkType.URL, LinkTarget.SELF), null
                                )
                            )
                        } else {
                            // The same page is reloaded with the request's own headers copied and
                            // the layout-mode header added.
                            loadUrl(
                                toString(),
                                (request.requestHeaders ?: emptyMap()).toMutableMap().apply {
                                    put("x-layout-mode", "webview")
                                }
                            )
                        }
                        // True in both branches stops the WebView's own load of the request.
                        return true
                    } ?: false
                }
            }

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            // The first load sends only the layout-mode header.
            loadUrl(
                initialUrl,
                mapOf(
                    "x-layout-mode" to "webview"
                )
            )
        }
    }

    companion object
}
