package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage

/**
 * Every argument subtype carries the page being built.
 */
sealed class ViewModelFactoryArguments(open val page: IPage)
