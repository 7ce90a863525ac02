/*
 * Compose disposable-effect result that disposes the given helper and then unregisters it from the
 * parent helper, if one exists.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.DisposableEffectResult
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

class FactoryHelperDisposeEffect(
    private val factoryHelper: FactoryHelper,
    private val parentFactoryHelper: FactoryHelper?
) : DisposableEffectResult {
    override fun dispose() {
        factoryHelper.dispose()
        // A null parent means there is nothing to detach from.
        parentFactoryHelper?.removeDisposableComponent(factoryHelper)
    }
}
