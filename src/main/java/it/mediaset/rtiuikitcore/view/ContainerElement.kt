/*
 * Abstract element that owns child elements reached by index and passes lifecycle calls on to
 * them. Appearance changes and disposal run the base Element logic first, then reach each child
 * from index 0 to itemCount, skipping null slots. Disposal also hands every direct child view to
 * the core singleton's destroy action when one is set. Theming adds a background color, only for a
 * CollectionViewModel.
 */
package it.mediaset.rtiuikitcore.view

import android.content.Context
import android.graphics.Color
import androidx.core.view.children
import io.reactivex.disposables.CompositeDisposable
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

abstract class ContainerElement<T: ViewModel>(context: Context, viewModel: T, prv: PageRecyclerView?): Element<T>(context, viewModel, prv) {

    /**
     * The getter swaps in a new composite once the current one is disposed, so subscriptions added
     * after dispose() are kept rather than dropped at once.
     */
    var mDisposables: CompositeDisposable = CompositeDisposable()
        get() {
            if (field.isDisposed) field = CompositeDisposable()
            return field
        }

    abstract val itemCount: Int

    abstract fun itemAt(index: Int): Element<ViewModel>?

    abstract val visibleItems: Array<Element<ViewModel>>

    private fun setupBackground(colorSchema: ColorSchema?) {
        when (val vm = viewModel) {
            is CollectionViewModel -> {
                // The view model's own color wins over the schema's. Color.parseColor throws on a
                // string it cannot parse.
                val bgColor: String? = vm.attributes?.bgColor ?: colorSchema?.bgColor
                (bgColor?.let { Color.parseColor(it) })?.let { setBackgroundColor(it) }
            }
        }
    }

    override fun appareanceChange(appareance: ElementAppearanceEvent.Appareance) {
        super.appareanceChange(appareance)
        for (x in 0 until itemCount) {
            this.itemAt(x)?.appareanceChange(appareance)
        }
    }

    override fun applyThemeTemplate(colorSchema: ColorSchema?) {
        super.applyThemeTemplate(colorSchema)
        setupBackground(colorSchema)
    }

    override fun dispose() {
        // Own subscriptions go first, then the base cleanup (click listener, update task, height
        // subscription), then children, then child views.
        mDisposables.dispose()
        super.dispose()
        for (x in 0 until itemCount) {
            this.itemAt(x)?.dispose()
        }
        for (subview in this.children) {
            RTIUIKitCore.singleton().viewDataSourceDestroyAction?.invoke(subview)
        }
    }
}
