/*
 * Lets arbitrary model types go through the factory pool by wrapping each recognized model in a
 * GenericFactoryViewModel. Subclasses decide recognition in isModelRecognized and supply default
 * argument builders. canCreateViewModel first casts the model to T. createViewModel checks
 * recognition again against the pool taken from the RTIUIKitCore singleton, or against an empty
 * pool if that cannot be obtained. Argument generation prefers casting the incoming minimal
 * arguments and falls back to the subclass defaults. Being sealed, its direct subclasses must be
 * declared in this package and module.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.utils.safeCastToGenericClassOrNull
import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel

sealed class GenericModelFactory<T,
        K : GenericModelFactoryArguments,
        W : GenericModelViewFactoryArguments
        >
    :
    ViewModelFactory<T, GenericFactoryViewModel<T>, K>(), DrawFactory<GenericFactoryViewModel<T>, W> {
    // Empty body, so view arguments are left unchanged for generic models.
    override fun propagateDrawInfo(model: Any, viewFactoryArguments: W) {
    }

    abstract fun isModelRecognized(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: T,
        factoryArguments: K
    ): Boolean

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: T,
        factoryArguments: K
    ): Boolean {
        // A null model, or one that fails the generic cast, leaves canRender null, which is then
        // passed through safe().
        val castModel = model?.let { safeCastToGenericClassOrNull<T>(it) }
        val canRender = castModel?.let { isModelRecognized(factoryPool, it as T, factoryArguments) }
        return canRender.safe()
    }

    override fun createViewModel(model: T, factoryArguments: K): GenericFactoryViewModel<T>? {
        val viewModelFactories =
            runCatching { RTIUIKitCore.singleton().viewModelFactories() }.getOrNull().orEmpty()
        return if (isModelRecognized(viewModelFactories, model, factoryArguments)) {
            GenericFactoryViewModel(model)
        } else {
            null
        }
    }

    abstract fun generateDefaultViewArguments(minimumArguments: ViewFactoryArguments): W?
    override fun generateViewArguments(minimumArguments: ViewFactoryArguments) : W? {
        // When the given arguments are not already of type W, the subclass default is used, and
        // that may also be null.
        return (safeCastToGenericClassOrNull(minimumArguments, 2)
                as W?) ?: generateDefaultViewArguments(minimumArguments)
    }

    abstract fun generateDefaultModelArguments(minimumArguments: ViewModelFactoryArguments): K?
    override fun generateViewModelArguments(minimumArguments: ViewModelFactoryArguments) : K? {
        // Same pattern for model arguments: cast to K first, then fall back to
        // generateDefaultModelArguments.
        return (safeCastToGenericClassOrNull(minimumArguments, 1)
                as K?) ?: generateDefaultModelArguments(minimumArguments)
    }
}
