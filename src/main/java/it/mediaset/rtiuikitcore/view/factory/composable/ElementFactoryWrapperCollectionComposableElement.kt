/*
 * Hosts a collection's composable content inside a ComposableContainer view that a
 * PageRecyclerView holds. Content asks the collection factory to draw through DrawViewContent,
 * passing the factory pool, view model, arguments and one FactoryHelper built from the arguments'
 * host. The container lifecycle feeds that helper: applyData and applyTheme push the state bundle
 * and color schema into its flows before calling up, and dispose releases it before the
 * container's own disposal. Measured coordinates from the content go back to the container to set
 * the collection's minimum height, and the element exposes no child elements of its own.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ComposableContainer
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

/**
 * The factory wrapper container collection composable element class.
 *
 * @constructor Create empty Factory wrapper container collection composable element.
 *
 * @param context The context.
 * @param factoryPool The factory pool.
 * @param viewModel The viewModel.
 * @param factory The factory.
 * @param arguments The arguments.
 * @param prv The PrV.
 */
@SuppressLint("ViewConstructor")
class ElementFactoryWrapperCollectionComposableElement(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: CollectionViewModel,
    private val factory: ComposableCollectionViewModelFactory<CollectionViewModel>,
    private val arguments: CollectionViewFactoryArguments,
    prv: PageRecyclerView
) : ComposableContainer<CollectionViewModel>(context, viewModel, prv) {
	/**
	 * Created with the element and shared by Content and the lifecycle overrides, so values
	 * emitted here go to the same helper that Content passes to DrawViewContent.
	 */
	private val factoryHelper = FactoryHelper(arguments.host)

    /**
     * Lets the factory choose the starting height, with the container's own value given as an
     * input.
     */
    override val initMinimumHeightPx: Int get() {
        return factory.getInitMinimumHeightPx(viewModel, context, super.initMinimumHeightPx)
    }

    /**
     * Children are drawn by the factory inside Compose, so the element reports none: an empty
     * array, a zero count and null for any index.
     */
    override val visibleItems: Array<Element<ViewModel>> get() {
        return arrayOf()
    }

    override val itemCount: Int get() {
        return 0
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }

	@Composable
	override fun Content(bundle: ElementStateBundle?) {
		with(factory) {
			DrawViewContent(
                factoryPool = factoryPool,
                modifier = Modifier.onGloballyPositioned {
                    // Called whenever the content's global position or size changes, so the
                    // minimum height follows the latest measured layout.
                    updateLayoutCoordinates(this@ElementFactoryWrapperCollectionComposableElement, it)
                },
                viewModel = viewModel,
                viewFactoryArguments = arguments,
                factoryHelper = factoryHelper,
            )
		}
	}

    override fun inflate(stateBundle: ElementStateBundle?) {
        super.inflate(stateBundle)
        // Consumes clicks without any action
        setOnClickListener { onViewInflated(it) }
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
		factoryHelper.stateBundleFlow.tryEmit(stateBundle)
        super.applyData(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
		factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
        super.applyTheme(colorSchema)
    }

	public override fun dispose() {
		factoryHelper.dispose()
		super.dispose()
	}

    companion object {
        /**
         * The measured coordinates of the content: the enclosing collection's minimum height follows them.
         */
        @JvmStatic
        fun updateLayoutCoordinates(element: ElementFactoryWrapperCollectionComposableElement, coordinates: LayoutCoordinates) {
            element.updateCollectionMinimumHeight(coordinates)
        }

        /**
         * The empty click action that makes the element clickable.
         */
        @JvmStatic
        fun onViewInflated(view: View) {
        }
    }
}
