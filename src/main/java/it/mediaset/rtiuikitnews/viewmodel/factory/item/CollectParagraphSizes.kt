/*
 * Runs two jobs for an item together: registering live updates for the view host in a launched
 * child coroutine, and applying paragraph font sizes to its text views.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel

import kotlinx.coroutines.CoroutineScope
import it.mediaset.rtiuikitnews.viewmodel.extensions.registerLiveUpdatesUpdate
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectParagraphSizes(
    viewModel: LiveUpdatesContainerViewModel,
    viewFactoryArguments: ItemViewFactoryArguments,
    itemParagraphHelper: ItemParagraphHelper
) {
    // Launched in the receiver scope so registration runs alongside the size sync below instead of
    // waiting for it.
    launch {
        viewModel.registerLiveUpdatesUpdate(viewFactoryArguments.host)
    }

    // Suspends while the size flow is collected on the default dispatcher.
    syncParagraphSizes(itemParagraphHelper)
}
