/*
 * Holds the inputs a box news collection view factory needs: the section's view model and index,
 * the page, an optional area and section, the collection and the page host. Each field overrides a
 * member of CollectionViewFactoryArguments and is also passed to its constructor.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments

data class BoxNewsCollectionViewFactoryArguments(
    override val sectionViewModel: SectionViewModel,
    override val sectionIndex: Int,
    override val page: IPage,
    override val area: AreaContainerInterface?,
    override val section: SectionInterface?,
    override val collection: ICollection,
    override val host: PageHost
) : CollectionViewFactoryArguments(sectionViewModel, sectionIndex, page, area, section, collection, host)
