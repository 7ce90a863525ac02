/*
 * Hosts exactly one child element inside a container. inflate must run first so the container
 * exists. applyData then asks the view provider to build the element for the view model's item,
 * and inflates, themes and binds it. applyTheme stores the color schema so a child built later
 * receives it, and re-themes a child that already exists.
 */
package it.mediaset.rtiuikitcore.view.concrete.collection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import it.mediaset.rtiuikitcore.R
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ContainerElement
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

@SuppressLint("ViewConstructor")
internal class SingleItemCollection(
    context: Context,
    viewModel: SingleItemCollectionViewModel,
    val page: IPage,
    val host: PageRecyclerView
) : ContainerElement<SingleItemCollectionViewModel>(context, viewModel, host) {

    /**
     * Null until inflate runs, and until then every child access does nothing or returns null.
     */
    private var _container: ViewGroup? = null
    /**
     * The last schema passed to applyTheme, reused when applyData builds the child.
     */
    private var _colorSchema: ColorSchema? = null

    override fun inflate(stateBundle: ElementStateBundle?) {
        LayoutInflater.from(context).inflate(R.layout.single_item_collection, this)
        _container = findViewById(R.id.lay_container)
    }

    // Only a single child is ever held, so the index is ignored
    override fun itemAt(index: Int): Element<ViewModel>? = _container?.getChildAt(0) as? Element<ViewModel>

    /**
     * Reports 1 even when no child has been added.
     */
    override val itemCount: Int
        get() = 1


    override fun applyData(stateBundle: ElementStateBundle?) {
        viewModel.item?.let {
            // The context must be an Activity, because the cast throws otherwise. If the provider
            // returns null, the container stays empty.
            RTIUIKitCore.singleton().viewProvider(context as Activity).viewForItem(it, viewModel, 0, page, host)?.let { element ->
                _container?.addView(element, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // The child shares this container's event handler.
                element.coreEventHandler = coreEventHandler
                // State is wrapped for the item's view model only when a bundle was given; a null
                // bundle passes through as null.
                val elementState = stateBundle?.wrap(viewModel)
                element.inflate(elementState)
                // Theming happens between inflate and data binding. It uses the stored schema,
                // which is null if applyTheme has not run yet.
                element.applyThemeTemplate(_colorSchema)
                element.applyData(elementState)
            }
        }
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        _colorSchema = colorSchema
        colorSchema?.let { colorSchema ->
            colorSchema.bgColor?.let {
                // parseColor throws IllegalArgumentException on a string it cannot parse.
                setBackgroundColor(Color.parseColor(it))
            }
            // Re-themes a child that is already present. Before applyData runs there is no child,
            // and only the stored schema takes effect later.
            itemAt(0)?.let {
                (it as Element<ViewModel>).applyThemeTemplate(colorSchema)
            }
        }
    }

    override val visibleItems: Array<Element<ViewModel>> get() {
        // Returns an empty array when no child exists.
        return itemAt(0)?.let { arrayOf(it) } ?: arrayOf()
    }
}
