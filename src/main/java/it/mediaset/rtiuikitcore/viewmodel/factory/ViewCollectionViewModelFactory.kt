/*
 * Collection factory that also draws its view model into an Android View.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

abstract class ViewCollectionViewModelFactory<T : CollectionViewModel> : CollectionViewModelFactory<T>(), ViewDrawFactory<T, CollectionViewFactoryArguments>
