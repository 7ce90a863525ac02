package it.mediaset.rtiuikitnews.viewmodel.factory.common

import android.content.Context
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory

/**
 * Collections factory specific for NEWS
 */
abstract class NewsComposableCollectionViewModelFactory<T: CollectionViewModel> : ComposableCollectionViewModelFactory<T>() {

    /**
     * Initial custom height for News screens
     */
    override fun getInitMinimumHeightPx(viewModel: T, context: Context, defaultHeight: Int): Int =
        viewModel.items.takeIf { !it.isNullOrEmpty() }
            ?.let { context.resources.displayMetrics.heightPixels }
            ?: defaultHeight
}
