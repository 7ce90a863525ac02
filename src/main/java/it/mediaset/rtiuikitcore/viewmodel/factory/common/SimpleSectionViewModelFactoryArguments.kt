package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments

/**
 * Data class carrying only the page, passed to the base arguments.
 */
data class SimpleSectionViewModelFactoryArguments(
    override val page: IPage
) : SectionViewModelFactoryArguments(
    page
)
