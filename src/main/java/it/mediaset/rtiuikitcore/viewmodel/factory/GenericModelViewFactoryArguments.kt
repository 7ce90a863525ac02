package it.mediaset.rtiuikitcore.viewmodel.factory

/**
 * Base view-argument type bounding W in GenericModelFactory; it adds nothing of its own.
 */
abstract class GenericModelViewFactoryArguments : ViewFactoryArguments()
