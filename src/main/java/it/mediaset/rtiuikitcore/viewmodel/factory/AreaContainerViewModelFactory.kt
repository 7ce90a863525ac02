package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.isModelRecognized
import it.mediaset.rtiuikitcore.viewmodel.wrapper.ViewModelProviderWrapper

/**
 * Class of type [ViewModelFactory]<[AreaContainerInterface], T>.
 *
 * Create a new [AreaContainerViewModel] object which is a viewModel of an AreaContainer generic type passed as type T.
 *
 * [ViewFactory] of the object that has this viewModel must create the correct viewModel
 * implementation.
 *
 * This ViewModel is used to create related content viewModels, like [SectionViewModel]s or any other content
 * that is present inside the AreaContainer
 *
 * @see [ViewModelFactory]
 * @see [AreaContainerInterface]
 * @see [AreaContainerViewModel]
 * @see [AreaContainerViewModelFactoryArguments]
 * @see [AreaContainerViewFactoryArguments]
 */
sealed class AreaContainerViewModelFactory<T: AreaContainerViewModel> protected constructor(
): ViewModelFactory<AreaContainerInterface, T, AreaContainerViewModelFactoryArguments>(), DrawFactory<T, AreaContainerViewFactoryArguments> {

    /**
     * Returns null for arguments of any other type, so this factory declines arguments built for a
     * different kind of model.
     */
    override fun generateViewModelArguments(minimumArguments: ViewModelFactoryArguments): AreaContainerViewModelFactoryArguments? {
        return if(minimumArguments is AreaContainerViewModelFactoryArguments){
            minimumArguments
        }else{
            null
        }
    }

    /**
     * Same type check for view arguments: a mismatched type yields null instead of a cast failure.
     */
    override fun generateViewArguments(minimumArguments: ViewFactoryArguments) : AreaContainerViewFactoryArguments?{
        return if(minimumArguments is AreaContainerViewFactoryArguments){
            minimumArguments
        }else{
            null
        }
    }

    /**
     * Default does nothing; subclasses override it when drawing must pass extra information along.
     */
    override fun propagateDrawInfo(
        model: Any,
        viewFactoryArguments: AreaContainerViewFactoryArguments,
    ) {
        /*
        Intentionally left blank. Override it in case of some specific, customizable behaviour.
         */
    }

    /**
     * Recognition is checked first so canCreateContent, which builds a view model, runs only for
     * recognized containers.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        model: AreaContainerInterface,
        factoryArguments: AreaContainerViewModelFactoryArguments
    ): Boolean {
        // Both conditions must hold: the container is recognized and at least one section can be
        // built.
        return isAreaContainerRecognized(model, factoryArguments) && canCreateContent(factoryPool = factoryPool, areaContainer = model, arguments = factoryArguments)
    }

    /**
     * Check if this factory is able to recognize the passed [AreaContainerInterface]
     */
    abstract fun isAreaContainerRecognized(areaContainer: AreaContainerInterface, arguments: AreaContainerViewModelFactoryArguments) : Boolean

    /**
     * Builds a view model just to inspect its sections; true if any section is recognized by some
     * factory in the pool, otherwise falls back to the legacy provider check.
     */
    open fun canCreateContent(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        areaContainer: AreaContainerInterface,
        arguments: AreaContainerViewModelFactoryArguments) : Boolean{
        // A null model or null sections make the any check false, leaving only the legacy check to
        // decide.
        val model = createViewModel(areaContainer, arguments)
        return model?.sections?.any { section ->
                val sectionArguments = SectionViewModelFactoryArguments.createFromAreaContainerArgs(arguments, model)
                // The elvis binds before ||, so the legacy check runs whenever no section in the
                // pool matches.
                factoryPool.isModelRecognized(section, sectionArguments) } ?: false || canCreateContentViewProviderCompatibility(areaContainer = areaContainer, arguments = arguments)
    }

    @Deprecated("Remove when the ViewProvider will be obsolete")
    private fun canCreateContentViewProviderCompatibility(areaContainer: AreaContainerInterface,
                                            arguments: AreaContainerViewModelFactoryArguments): Boolean {
        // Null when the core singleton is not available, which makes this check return false.
        val provider = RTIUIKitCore
            .singletonSafe()
            ?.viewModelProvider()
            ?.let {
                // A wrapper is unwrapped to its non-generic provider when one exists, otherwise
                // the wrapper itself is used.
                return@let if(it is ViewModelProviderWrapper){
                    it.toNotGenericFactoryViewModel() ?: it
                }else{
                    it
                }
            }

        val areaContainerViewModel = provider?.viewModelForAreaContainer(arguments.page, areaContainer)
        // Despite its name, this is true when any single section gets a view model, not all of
        // them.
        val allSectionViewModels = areaContainerViewModel?.sections?.any { provider.viewModelForSection(arguments.page, it) != null }

        // The provider must give a container view model and at least one section view model; a
        // null from the any call counts as false through safe().
        return areaContainerViewModel != null && allSectionViewModels.safe()
    }
}
