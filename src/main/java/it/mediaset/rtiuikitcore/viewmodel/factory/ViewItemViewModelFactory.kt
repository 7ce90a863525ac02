/*
 * Item factory that also draws its view model into an Android View.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.viewmodel.ViewModel

abstract class ViewItemViewModelFactory<T : ViewModel> : ItemViewModelFactory<T>(), ViewDrawFactory<T, ItemViewFactoryArguments>
