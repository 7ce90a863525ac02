/*
 * Requests a widget's view from the core's view data source and hosts it in a page card, so that
 * an embedded web view and the enclosing recycler view share vertical drags. On success the view
 * is attached, on error the failure is only logged, and dispose hands each child to the core's
 * destroy action.
 */
package it.mediaset.rtiuikitcore.view.concrete.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.view.children

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.view_request.WidgetRequest
import it.mediaset.rtiuikitcore.viewmodel.WidgetPageViewModel

class RennoVan(
    context: Context,
    viewModel: WidgetPageViewModel,
    private val page: IPage,
    private val host: PageRecyclerView,
): Element<WidgetPageViewModel>(context, viewModel) {
    override fun inflate(stateBundle: ElementStateBundle?) {
        // Do nothing.
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
        // If there is no page ID or no registered data source, nothing is requested and the card
        // stays empty.
        viewModel.pageID?.let { pageID ->
            RTIUIKitCore.singleton().viewDatasource?.invoke(WidgetRequest(pageID, viewModel.widgetType, page))?.apply {
                subscribe(::invokeSuccessCallback, ::invokeErrorCallback)
            }
        }
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        // Do nothing.
    }

    /**
     * The base disposal runs first, and then each child still attached is passed to the destroy
     * action, if one is set.
     */
    override fun dispose() {
        super.dispose()
        // Tell the data source that each child view is destroyed.
        children.forEach { child ->
            RTIUIKitCore.singleton().viewDataSourceDestroyAction?.invoke(child)
        }
    }

    private fun invokeSuccessCallback(view: View) {
        attachScrollableView(view)
    }

    private fun invokeErrorCallback(throwable: Throwable) {
        filteredLog(throwable = throwable) {
            throwableMessage(throwable)
        }
    }

    private fun attachScrollableView(view: View) {
        var lastY = 0f
        // Only a ViewGroup whose first child is a WebView gets touch handling; any other view is
        // still added, just without it.
        val webView= (view as? ViewGroup)?.getChildAt(0) as? WebView
        webView?.apply {
            isVerticalScrollBarEnabled = false
            setOnTouchListener { _, motionEvent ->
                val deltaY = motionEvent.rawY - lastY
                val currentY = motionEvent.rawY
                val canScrollUp = canScrollVertically(-1)
                val canScrollDown = canScrollVertically(1)

                // The web view keeps the gesture while it can still scroll in the drag direction.
                val webViewHandlesScroll = !canScrollUp && deltaY <= 0 || canScrollUp && canScrollDown || !canScrollDown && deltaY > 0
                // Example: a page at its top that can still scroll down, dragged upward (deltaY
                // below 0), keeps the gesture from the host; dragged downward, the host may
                // intercept it and scroll the list.
                if (webViewHandlesScroll) {
                    host.requestDisallowInterceptTouchEvent(true)
                } else {
                    host.requestDisallowInterceptTouchEvent(false)
                }
                lastY = currentY
                // Returning false leaves the event unconsumed, so the web view still handles it.
                return@setOnTouchListener false
            }
        }

        // Add the view.
        addView(view, LayoutParams.MATCH_PARENT, host.measuredHeight)
    }

    companion object {
        @JvmStatic
        fun throwableMessage(throwable: Throwable) = throwable.message.toString()

        /**
         * Success callback of the view request: the received view is attached to [card].
         */
        @JvmStatic
        fun attachScrollableView(card: RennoVan, view: View) {
            card.invokeSuccessCallback(view)
        }

        /**
         * Error callback of the view request: the failure is only logged.
         */
        @JvmStatic
        fun logLoadError(card: RennoVan, throwable: Throwable) {
            card.invokeErrorCallback(throwable)
        }
    }
}
