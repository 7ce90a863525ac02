/*
 * Area container factory that also draws its view model into an Android View.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel

abstract class ViewAreaContainerViewModelFactory<T : AreaContainerViewModel> : AreaContainerViewModelFactory<T>(), ViewDrawFactory<T, AreaContainerViewFactoryArguments>
