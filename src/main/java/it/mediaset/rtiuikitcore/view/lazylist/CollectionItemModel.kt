/*
 * Wraps one view model together with its index as a list entry.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.viewmodel.ViewModel

class CollectionItemModel(
    val model: ViewModel,
    val index: Int
) : LazyListItemModel()
