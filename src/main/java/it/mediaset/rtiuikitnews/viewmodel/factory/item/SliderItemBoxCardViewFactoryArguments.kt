/*
 * Carries the inputs an item view factory uses to build a slider box card: every base
 * ItemViewFactoryArguments value passes unchanged to the superclass constructor, plus one extra
 * color flag.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments

/**
 * As a data class it gets equals, hashCode, copy and toString over all nine constructor
 * properties. Code that holds only an ItemViewFactoryArguments reference sees isColorReversed only
 * after casting to this type.
 */
data class SliderItemBoxCardViewFactoryArguments(
    override val collectionViewModel: CollectionViewModel,
    override val collectionIndex: Int,
    override val page: IPage,
    override val area: AreaContainerInterface?,
    override val section: SectionInterface?,
    override val collection: ICollection?,
    override val item: IItem,
    override val host: PageHost,
    val isColorReversed: Boolean
) : ItemViewFactoryArguments(collectionViewModel, collectionIndex, page, area, section, collection, item, host)
