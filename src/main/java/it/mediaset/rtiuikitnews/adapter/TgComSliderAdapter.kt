/*
 * Supplies a RecyclerView slider with the items of a CollectionViewModel, leaving out the first
 * item when the model marks it as highlighted. Each bind asks the core ViewProvider for a view,
 * passing the item's index in the full model list. It then inflates and fills the view, gives it
 * the current coreEventHandler and attaches it to a holder. Each holder's FrameLayout container is
 * sized by the collection variant. On recycle, the element is disposed, detached and its handler
 * cleared. Views bound before coreEventHandler is assigned keep the handler they were given.
 */
package it.mediaset.rtiuikitnews.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.view.recyclerview.UIKitViewHolder
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

@StabilityInferred(parameters = 8)
class TgComSliderAdapter(
    context: Context,
    val viewModel: CollectionViewModel,
    val page: IPage,
    val host: PageRecyclerView
) : RecyclerView.Adapter<UIKitViewHolder>() {

    private val _viewFactory: ViewProvider
    val _items: List<IItem>?
    var coreEventHandler: ((CoreEvent) -> Unit)? = null
    private val _firstHighlighted: Boolean

    private var createdView = 0
    private var viewCacheHit = 0

    init {
        // The context is cast to Activity, so any other Context throws ClassCastException here.
        _viewFactory = RTIUIKitCore.singleton().viewProvider(context as Activity)

        _firstHighlighted = this.viewModel.hasFirstHighlighted

        // the highlighted first item is left out of the slider
        _items =
            if(this._firstHighlighted && this.viewModel.items != null) this.viewModel.items?.subList(
                1, this.viewModel.items!!.size
            ) else this.viewModel.items
    }


    override fun getItemCount(): Int {
        return _items?.count() ?: 0
    }


    override fun onBindViewHolder(holder: UIKitViewHolder, position: Int) {
        val item = _items!![position]
        // Slider positions are shifted back into model indices. With the first item highlighted,
        // slider position 0 is model item 1, so 1 is passed.
        val view = _viewFactory.viewForItem(
            item, viewModel, position + (if (_firstHighlighted) 1 else 0), page,
            host
        )
        // viewForItem may return null, and in that case nothing is attached to the holder.
        view?.let {
            it.inflate(null)
            it.applyData(null)
            it.coreEventHandler = coreEventHandler
            holder.attach(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UIKitViewHolder {
        val container = FrameLayout(parent.context)

        when {
            // LARGE collections fill the parent in both directions. Other variants wrap their
            // content width and match the parent height.
            this.viewModel.attributes?.variant == CollectionVariant.LARGE -> container.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            else -> container.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Turning off clipping lets child views draw beyond the container's bounds.
        container.clipChildren = false
        container.clipToPadding = false

        return UIKitViewHolder(container)
    }

    override fun onViewRecycled(holder: UIKitViewHolder) {
        super.onViewRecycled(holder)
        // notify the child view
        val element = holder.element

        if (element != null) {
            element.dispose()
        }

        holder.detach()?.coreEventHandler = null
    }
}
