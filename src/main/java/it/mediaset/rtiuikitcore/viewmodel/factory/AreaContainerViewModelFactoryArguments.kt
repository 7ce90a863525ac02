/*
 * Carries only the page into view-model factories for area containers.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage

data class AreaContainerViewModelFactoryArguments constructor(
    override val page: IPage
): ViewModelFactoryArguments(page = page)
