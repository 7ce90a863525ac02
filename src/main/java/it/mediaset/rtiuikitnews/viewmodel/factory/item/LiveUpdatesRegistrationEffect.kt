/*
 * Calls registerLiveUpdatesUpdate on the view model with the host taken from the factory arguments
 * when run as a suspend effect; the coroutine scope passed in is not used.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel
import it.mediaset.rtiuikitnews.viewmodel.extensions.registerLiveUpdatesUpdate
import kotlinx.coroutines.CoroutineScope

class LiveUpdatesRegistrationEffect(private val viewModel: LiveUpdatesContainerViewModel, private val viewFactoryArguments: ItemViewFactoryArguments) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.registerLiveUpdatesUpdate(viewFactoryArguments.host)
    }
}
