package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage

/**
 * Base for the factory arguments of GenericModelFactory; it passes the page up to
 * ViewModelFactoryArguments.
 */
abstract class GenericModelFactoryArguments(page: IPage) : ViewModelFactoryArguments(page)
