package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactoryArguments

/**
 * Data class carrying only the page, passed to the base arguments. The page alone names no area
 * container, so the section factories, whose arguments need its view model, build none from these.
 */
data class SimpleSectionViewModelFactoryArguments(
    override val page: IPage
) : ViewModelFactoryArguments(
    page
)
