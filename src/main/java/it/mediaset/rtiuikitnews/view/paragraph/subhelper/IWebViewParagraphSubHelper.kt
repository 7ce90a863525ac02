/*
 * Builds WebView-based views for HTML paragraphs, for both the classic view system and Compose,
 * and records the web views it configures so that `dispose` can tear them down.
 * `buildWebViewParagraph` wraps the web view in a padded FrameLayout and creates it only once that
 * container has a visible area on screen. `buildWebViewParagraphNoContainer` creates the
 * `CustomWebView` and sends link clicks through an optional URL loading engine, or else to an
 * external browser. It loads the paragraph HTML once the views are fully loaded, and resizes to
 * the height the page reports through "JSBridge". The second `drawWebViewParagraph` overload falls
 * back to the Accompanist WebView when the host is not a `PageHostRecyclerViewImpl`.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.util.IWebViewParagraph
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.performOnFullyLoadedState
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.utils.toUri
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces.DisposableComponent
import it.mediaset.rtiuikitnews.view.util.WebViewBridge

class IWebViewParagraphSubHelper(
    private val context: Context,
    private val host: PageHost
): DisposableComponent {
    /**
     * Filled by `buildWebViewParagraphNoContainer` and `configureWebView`, and emptied by
     * `dispose` after each entry is torn down.
     */
    private val webViews: MutableList<WebView> = mutableListOf()

    /**
     * Returns the container at once; the web view inside it is created later, by the layout
     * listener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun buildWebViewParagraph(paragraph: IWebViewParagraph, isTerminalItem: Boolean): View {
        val frameLayout = FrameLayout(context).apply {
            // Keeps the existing left, top and right padding, and puts 24dp of bottom spacing
            // under every item except the terminal one.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (isTerminalItem) paddingBottom else dpToPx(context, 24f).toInt()
            )
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Set minimum height to avoid views with 0 dimensions
            minimumHeight = dpToPx(context, (paragraph.height ?: 0).toFloat()).toInt()

            // Attach the web view only once the container is visible on screen
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Check if view is visible on screen
                    val visibleRect = Rect()
                    // The boolean result is ignored; only the rect size decides. A positive width
                    // or a positive height is enough to count as visible.
                    getGlobalVisibleRect(visibleRect)
                    if (visibleRect.height() > 0 || visibleRect.width() > 0) {
                        // The container is passed as `parentView`, so loading waits for it to be
                        // fully loaded and the bridge keeps its minimum height in step with the
                        // page.
                        addView( buildWebViewParagraphNoContainer(paragraph, this@apply) )
                        // Without this removal, every later layout pass would add another web view
                        // to the container.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
        return frameLayout
    }

    /**
     * Changes touch handling only when the host is a `PageHostRecyclerViewImpl`; with any other
     * host it behaves as a plain WebView.
     */
    class CustomWebView(context: Context, private val host: PageHost) : WebView(context) {
        override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
            // Inside a RecyclerView the web view keeps the scroll gesture until it reaches a vertical edge
            if (host is PageHostRecyclerViewImpl) {
                // While the content can still scroll vertically (clampedY false), ancestors may
                // not intercept. At the top or bottom edge interception is allowed again, so the
                // list takes over the gesture.
                this.requestDisallowInterceptTouchEvent(!clampedY)
            }
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        }
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            if (host is PageHostRecyclerViewImpl) {
                // Every touch first claims the gesture for the web view; `onOverScrolled` hands it
                // back at a vertical edge.
                this.requestDisallowInterceptTouchEvent(true)
            }
            return super.onTouchEvent(event)
        }
    }

    /**
     * With an engine and a non-null view, the engine's Boolean is the answer. Otherwise the URL
     * goes to an external browser and true is returned, so the web view itself does not navigate.
     */
    class CustomWebViewClient(private val urlLoadingEngine: ((WebView, url: Uri?) -> Boolean)?) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // API 24+
            if (view != null) {
                val behaviour = urlLoadingEngine?.invoke(view, request?.url)
                if (behaviour != null) {
                    return behaviour
                }
            }
            return redirectToExternalBrowser(view?.context, request?.url)
        }

        /**
         * Older-API path with the same logic; the string URL is converted with `toUri` first.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null) {
                val behaviour = urlLoadingEngine?.invoke(view, url?.toUri())
                if (behaviour != null) {
                    return behaviour
                }
            }
            return redirectToExternalBrowser(view?.context, url?.toUri())
        }

        /**
         * Launch failures, such as no activity able to handle the intent, are swallowed by
         * `runCatching`. True is returned even when the context is null or the launch fails.
         */
        private fun redirectToExternalBrowser(context: Context?, url: Uri?): Boolean {
            kotlin.runCatching {
                if (context != null) {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    ContextCompat.startActivity(context, intent, null)
                }
            }
            return true
        }
    }

    /**
     * Same routing as `CustomWebViewClient`, but as an `AccompanistWebViewClient` so it can be
     * passed to the Compose WebView.
     */
    class ComposableCustomWebViewClient(private val urlLoadingEngine: ((WebView, url: Uri?) -> Boolean)?) : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // API 24+
            if (view != null) {
                val behaviour = urlLoadingEngine?.invoke(view, request?.url)
                if (behaviour != null) {
                    return behaviour
                }
            }
            return redirectToExternalBrowser(view?.context, request?.url)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null) {
                val behaviour = urlLoadingEngine?.invoke(view, url?.toUri())
                if (behaviour != null) {
                    return behaviour
                }
            }
            return redirectToExternalBrowser(view?.context, url?.toUri())
        }

        private fun redirectToExternalBrowser(context: Context?, url: Uri?): Boolean {
            kotlin.runCatching {
                if (context != null) {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    ContextCompat.startActivity(context, intent, null)
                }
            }
            return true
        }
    }

    fun buildWebViewParagraphNoContainer(paragraph: IWebViewParagraph, parentView: View? = null, urlLoadingEngine: ((WebView, url: Uri?) -> Boolean)? = null):
            WebView {
        val inputWebView = CustomWebView(context, host)
        inputWebView.webViewClient = CustomWebViewClient(urlLoadingEngine)
        // Starting height is `paragraph.height` in dp converted to pixels, or 0 when the paragraph
        // has no height; the bridge replaces it later.
        val finalHeight: Double? = dpToPx(inputWebView.context, (paragraph.height ?: 0).toFloat()).toDouble()
        inputWebView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            finalHeight?.toInt() ?: 0
        )
        // JavaScript must be on for the page to call "JSBridge" and report its height.
        inputWebView.settings.javaScriptEnabled = true
        inputWebView.settings.domStorageEnabled = true
        // With a parent, loading waits first for the parent and then for the web view to reach the
        // fully loaded state.
        if (parentView != null) {
            parentView.performOnFullyLoadedState {
                inputWebView.performOnFullyLoadedState { loadParagraphHtml(paragraph, inputWebView) }
            }
        } else {
            inputWebView.performOnFullyLoadedState { loadParagraphHtml(paragraph, inputWebView) }
        }
        // Add JavaScript interface that resizes the web view to the content height reported by the page
        inputWebView.addJavascriptInterface(WebViewBridge(inputWebView, parentView) { height ->
            val layoutParams = inputWebView.layoutParams
            // The reported height is in CSS pixels and is scaled by screen density. For example,
            // 300 at density 2.625 gives 787.5, truncated to 787.
            layoutParams.height = (height * inputWebView.context.resources.displayMetrics.density).toInt()
            inputWebView.layoutParams = layoutParams
            // The container's minimum height follows the content, so it neither collapses nor
            // keeps a stale height.
            parentView?.minimumHeight = layoutParams.height
        }, "JSBridge")
        webViews.add(inputWebView)

        return inputWebView
    }


    /**
     * Runs as the Accompanist `onCreated` callback. The bridge is added only if the web view
     * already has a parent View at that moment, and the resize uses this helper's context density.
     */
    private fun configureWebView(inputWebView: WebView)
    {
        val parentView = inputWebView.parent as? View

        if (parentView != null) {
            inputWebView.addJavascriptInterface(WebViewBridge(inputWebView, parentView) { height ->
                val layoutParams = inputWebView.layoutParams
                layoutParams.height = (height * context.resources.displayMetrics.density).toInt()
                inputWebView.layoutParams = layoutParams
                parentView.minimumHeight = layoutParams.height
            },
                "JSBridge")
        }
        inputWebView.settings.javaScriptEnabled = true
        inputWebView.settings.domStorageEnabled = true

        webViews.add(inputWebView)
    }

    /**
     * A null `html` loads nothing. `baseUrl` resolves relative links and resources, and the
     * encoding and history URL are left null.
     */
    private fun loadParagraphHtml(paragraph: IWebViewParagraph, inputWebView: CustomWebView) {
        paragraph.html?.also {
            inputWebView.loadDataWithBaseURL(paragraph.baseUrl, it, "text/html", null, null)
        }
    }

    /**
     * Remembered per paragraph and `isTerminalItem`, so the container is rebuilt only when one of
     * them changes. Always returns true.
     */
    @Composable
    fun drawWebViewParagraph(modifier: Modifier, paragraph: IWebViewParagraph, isTerminalItem: Boolean): Boolean {
        val composable = remember(paragraph, isTerminalItem) {
            derivedStateOf {
                buildWebViewParagraph(paragraph, isTerminalItem)
            }
        }
        AndroidView({
            composable.value
        }, modifier)
        return true
    }

    @Composable
    fun drawWebViewParagraph(modifier: Modifier, pageHost: PageHost, paragraph: IWebViewParagraph, urlLoadingEngine: ((WebView, url: Uri?) -> Boolean)? = null): Boolean {
        val realPageHost = pageHost
        // Inside a recycler host the web view is built directly, without the visibility-gated
        // container.
        if (realPageHost is PageHostRecyclerViewImpl) {
            val composable = remember(paragraph, urlLoadingEngine) {
                derivedStateOf {
                    // The wrapper turns a missing or null engine answer into false, so the web
                    // view loads the URL itself. The external-browser redirect is never reached on
                    // this path.
                    buildWebViewParagraphNoContainer(paragraph = paragraph, urlLoadingEngine = { view, uriReq ->
                        val behaviour = urlLoadingEngine?.invoke(view, uriReq)
                        behaviour ?: false
                    })
                }
            }
            AndroidView({
                // A fresh FrameLayout hosts the remembered web view; `safeAddView` is used to
                // attach it.
                FrameLayout(it).apply { safeAddView(composable.value) }
            }, modifier = modifier)
            return true
        } else {
            // A null `html` becomes an empty document.
            val state = rememberWebViewStateWithHTMLData(data = paragraph.html ?: "", baseUrl = paragraph.baseUrl)

            // Because the host here is not a `PageHostRecyclerViewImpl`, the `CustomWebView` touch
            // overrides add nothing.
            WebView(
                state = state,
                modifier = modifier,
                onCreated = { webView ->
                    configureWebView(webView)
                },
                client = ComposableCustomWebViewClient(urlLoadingEngine),
                factory = { context ->
                    CustomWebView(context, pageHost)
                }
            )
        }
        return true
    }

    /**
     * The tag is ignored. Each tracked web view loses its bridge and is passed to the core destroy
     * action when one is set; then the list is emptied.
     */
    override fun dispose(tag: String?) {
        webViews.forEach { webView ->
            webView.removeJavascriptInterface("JSBridge")
            val viewDestroyAction = RTIUIKitCore.singleton().viewDataSourceDestroyAction
            viewDestroyAction?.invoke(webView)
        }
        webViews.clear()
    }
}
