/*
 * Extensions on IPage that turn one of the page's area container or section models into its view
 * model, through the factories registered on the core singleton. Each returns null when the model
 * is null, when no factory recognises it, or when the built view model is not of the expected
 * type.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryCreateViewModel

/*
 * The simple arguments name the page's area container and section, not their view models: these
 * build the view models with the registered factories, as the element factory provider does.
 */

internal fun IPage.areaContainerViewModelOf(area: AreaContainerInterface?): AreaContainerViewModel? =
    RTIUIKitCore.singleton().viewModelFactories()
        .tryCreateViewModel(area, AreaContainerViewModelFactoryArguments(page = this)) as? AreaContainerViewModel

/**
 * A section view model needs its area container's view model, so areaContainerViewModelOf must run
 * first and its non-null result must be passed in here.
 */
internal fun IPage.sectionViewModelOf(section: SectionInterface?, areaContainerViewModel: AreaContainerViewModel): SectionViewModel? =
    RTIUIKitCore.singleton().viewModelFactories()
        .tryCreateViewModel(section, SectionViewModelFactoryArguments(this, areaContainerViewModel)) as? SectionViewModel
