package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage

/**
 * Every argument subtype carries the page being built. Open to the simple arguments of the common
 * package, which the factories turn into their own kind.
 */
abstract class ViewModelFactoryArguments(open val page: IPage)
