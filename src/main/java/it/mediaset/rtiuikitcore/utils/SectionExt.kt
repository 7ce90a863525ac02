package it.mediaset.rtiuikitcore.utils

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel

/**
 * Utility function that returns true when the given [collection] is not the first of all collections in the current [SectionInterface]
 */
fun SectionInterface.checkIfIsFirstCollection(collection: ICollection): Boolean = toViewModel()?.checkIfIsFirstCollection(collection).safe()

/**
 * Utility function in order to find collection position within the current [SectionInterface]
 * @return the position of the given [collection] or -2 if no view model is available or -1 if it is not present in the collection list
 */
fun SectionInterface.getSectionIndexOf(collection: ICollection): Int = toViewModel()?.getSectionIndexOf(collection) ?: -2

/**
 * Utility function that returns true when the given [collection] is not the first of all collections in the current [SectionViewModel]
 */
fun SectionViewModel.checkIfIsFirstCollection(collection: ICollection): Boolean =
  collections.firstOrNull() != collection

/**
 * Utility function in order to find collection position within the current [SectionViewModel]
 * @return the position of the given [collection] or -1 if is not present in the collection list
 */
fun SectionViewModel.getSectionIndexOf(collection: ICollection): Int = collections.indexOf(collection)
