/*
 * Carries the inputs for building an item view: the eight values shared by every
 * ItemViewFactoryArguments, plus a displayReadLater flag. The area, section and collection may be
 * null; the rest are required.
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
 * Each overridden property is also handed to the ItemViewFactoryArguments constructor, so the base
 * class and this subclass hold the same values. As a data class, its equals, hashCode and copy
 * cover all nine properties, including the flag.
 */
data class BreakingNewsTableItemViewFactoryArguments(
  override val collectionViewModel: CollectionViewModel,
  override val collectionIndex: Int,
  override val page: IPage,
  override val area: AreaContainerInterface?,
  override val section: SectionInterface?,
  override val collection: ICollection?,
  override val item: IItem,
  override val host: PageHost,
  val displayReadLater: Boolean,
) : ItemViewFactoryArguments(
  collectionViewModel,
  collectionIndex,
  page,
  area,
  section,
  collection,
  item,
  host,
)
