// Stand-in for the Compose web view library the app carries under com.elvaza.web (its R class is in
// src/main/java/com/elvaza/web); no registry serves it under this package. Only what the app calls:
// a web view state holding HTML data, the composable that shows it and the client base class.
@file:JvmName("WebViewKt")

package com.elvaza.web

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** What a web view shows: HTML data with the base URL its relative links resolve against. */
sealed class WebContent {
    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()
}

/** The state of one composable web view: its content and whether a page is loading. */
class WebViewState(content: WebContent) {
    var content: WebContent by mutableStateOf(content)
    var isLoading: Boolean by mutableStateOf(false)
        internal set
    var pageTitle: String? by mutableStateOf(null)
        internal set
    var webView: android.webkit.WebView? = null
        internal set

    /** The content last handed to the view, so the same data is not loaded twice. */
    internal var loadedContent: WebContent? = null
}

/** A web view state showing [data]; remembered across recompositions until the data changes. */
@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
    encoding: String = "utf-8",
    mimeType: String? = null,
    historyUrl: String? = null,
): WebViewState = remember(data, baseUrl, encoding, mimeType, historyUrl) {
    WebViewState(WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl))
}

/** The client of a composable web view; it keeps the view's state up to date while pages load. */
open class AccompanistWebViewClient : WebViewClient() {
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: android.webkit.WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.isLoading = true
    }

    override fun onPageFinished(view: android.webkit.WebView, url: String?) {
        super.onPageFinished(view, url)
        state.isLoading = false
        state.pageTitle = view.title
    }
}

/**
 * Shows [state]'s content in an Android web view made by [factory] (a plain web view when none),
 * with [client] as its client. [onCreated] runs once the view is made, [onDispose] when it leaves.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onCreated: (android.webkit.WebView) -> Unit = {},
    onDispose: (android.webkit.WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    factory: ((Context) -> android.webkit.WebView)? = null,
) {
    client.state = state
    AndroidView(
        factory = { context ->
            (factory?.invoke(context) ?: android.webkit.WebView(context)).apply {
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                onCreated(this)
                webViewClient = client
                state.webView = this
            }
        },
        modifier = modifier,
        onRelease = { view ->
            state.webView = null
            onDispose(view)
        },
        update = { view ->
            val content = state.content
            if (content != state.loadedContent) {
                state.loadedContent = content
                when (content) {
                    is WebContent.Data -> view.loadDataWithBaseURL(
                        content.baseUrl, content.data, content.mimeType, content.encoding, content.historyUrl,
                    )
                }
            }
        },
    )
}
