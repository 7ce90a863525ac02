/*
 * Groups one or more list models with the page and section they belong to, an optional collection
 * and optional attributes.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

/**
 * The models parameter is vararg, so callers pass entries directly and may pass none.
 */
class LazyListItem(
    val pageModel: IPage,
    val sectionModel: SectionViewModel,
    val collectionModel: CollectionViewModel?,
    val attributes: ItemAttributes? = null,
    vararg val models: LazyListItemModel
)
