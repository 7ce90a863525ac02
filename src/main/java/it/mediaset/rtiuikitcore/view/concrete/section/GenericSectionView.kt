/*
 * Stacks a section's collections in one vertical LinearLayout inside the element, and each child
 * element comes from the view provider. inflate must run first: _container is null until then, and
 * every child access goes through it. applyTheme stores the colour schema, which applyData later
 * passes to each child it builds, so children get the theme whichever of the two runs first.
 */
package it.mediaset.rtiuikitcore.view.concrete.section

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ContainerElement
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

/**
 * Default section element of a view provider: the section's collections one below the other, each
 * drawn by the registered view providers.
 */
@SuppressLint("ViewConstructor")
class GenericSectionView(
    context: Context,
    viewModel: SectionViewModel,
    val page: IPage,
    val area: AreaContainerInterface?,
    val host: PageRecyclerView
) : ContainerElement<SectionViewModel>(context, viewModel, host) {

    /**
     * Null until inflate; before that, itemAt returns null, itemCount is 0 and applyData adds
     * nothing.
     */
    private var _container: LinearLayout? = null
    private var _colorSchema: ColorSchema? = null

    override fun inflate(stateBundle: ElementStateBundle?) {
        _container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(_container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * A child that is not an Element gives null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun itemAt(index: Int): Element<ViewModel>? = _container?.getChildAt(index) as? Element<ViewModel>

    override val itemCount: Int
        get() = _container?.childCount ?: 0

    override fun applyData(stateBundle: ElementStateBundle?) {
        // Every applyData rebuilds all children from the view model, which drops the previous
        // children and their state.
        _container?.removeAllViews()
        // The context must be an Activity or this cast throws.
        val viewProvider = RTIUIKitCore.singleton().viewProvider(context as Activity)
        // Collections for which the provider returns null are skipped, so child indexes can differ
        // from collection indexes: with three collections and no view for the second, itemAt(1) is
        // the third collection's element.
        viewModel.collections.forEachIndexed { index, collection ->
            viewProvider.viewForCollection(collection, viewModel, index, page, area, host)?.let { element ->
                _container?.addView(element, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                element.coreEventHandler = coreEventHandler
                // The child gets the handler and state before inflating, and the stored schema
                // before data is applied, so the theme is ready when data binds.
                val elementState = stateBundle?.wrap(element.viewModel)
                element.inflate(elementState)
                element.applyThemeTemplate(_colorSchema)
                element.applyData(elementState)
            }
        }
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        // The schema is stored so children added later in applyData get the same theme.
        _colorSchema = colorSchema
        // bgColor must be a string that Color.parseColor reads, such as #RRGGBB; a null schema or
        // a null bgColor leaves the background unchanged.
        colorSchema?.bgColor?.let { setBackgroundColor(Color.parseColor(it)) }
        // Only children already added are themed here; children added later get the stored schema
        // in applyData.
        for (index in 0 until itemCount) {
            itemAt(index)?.applyThemeTemplate(colorSchema)
        }
    }

    /**
     * Every Element child, in order, whether or not it is on screen.
     */
    override val visibleItems: Array<Element<ViewModel>>
        get() = (0 until itemCount).mapNotNull { itemAt(it) }.toTypedArray()
}
