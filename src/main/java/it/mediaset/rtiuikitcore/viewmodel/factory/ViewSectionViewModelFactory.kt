/*
 * Section factory that also draws its view model into an Android View.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

abstract class ViewSectionViewModelFactory<T : SectionViewModel> : SectionViewModelFactory<T>(), ViewDrawFactory<T, SectionViewFactoryArguments>
