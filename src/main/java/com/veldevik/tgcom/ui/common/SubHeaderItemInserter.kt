/*
 * Inserts a synthetic sub-header section at the very top of a page. The section inserter calls it
 * before each section. It returns a section only when the section is first in its page, its area
 * is the first area of its container, that container is the first of the page, and the page has
 * metadata. Otherwise it returns null.
 */
package com.veldevik.tgcom.ui.common

import com.veldevik.tgcom.vo.SubHeaderCollection
import com.veldevik.tgcom.vo.SubHeaderItem
import it.mediaset.rtiuikitcore.SectionInserter
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.utils.getSectionPageIndex
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel

class SubHeaderItemInserter : SectionInserter<Section> {

    override suspend fun insertSectionBefore(
        page: IPage,
        areaContainer: AreaContainerInterface,
        area: Area,
        section: SectionInterface
    ): Section? {
        // Yields -1 when the page has no container list or the container is not found, which fails
        // the index check below.
        val areaContainerIndex = page.areaContainersConnection?.areaContainers?.indexOf(areaContainer) ?: -1
        val areaContainerModel = areaContainer.toViewModel()
        // The area is looked up in the container's view-model form, so its position follows that
        // model's area list.
        val areaIndex = areaContainerModel?.areas?.indexOf(area) ?: -1
        val pageIndex = page.getSectionPageIndex(section)
        // The sub header goes only before the first section of the first area of the first container
        val validSubHeader = areaContainerIndex == 0 && pageIndex == 0 && areaIndex == 0 && page.pageMetadata != null
        return if (validSubHeader) {
            // The item is built from the page's metadata, id and url.
            val item = SubHeaderItem(page.pageMetadata, page.id, page.url)
            // The returned section holds exactly one SubHeaderCollection with that single item.
            // Its PageInfo is built with false, and every Section field other than initCollections
            // is null.
            Section(
                id = null,
                title = null,
                attributes = null,
                link = null,
                ctas = null,
                images = null,
                initCollections = mutableListOf(
                    SubHeaderCollection(
                        ItemsConnection(items = mutableListOf<IItem>(item), pageInfo = PageInfo("", false, null, null, 0))
                    )
                )
            )
        } else {
            null
        }
    }
}
