/*
 * Acts as a section inserter that is asked before each section and returns either one extra
 * section or null. It finds the section by three indexes: its area container in the page, its area
 * in that container, and the section in its page. Only the section at zero in all three can get a
 * heading. The heading section has no id, title, link or images, and holds a single
 * HeadingCollection with one HeadingItem.
 */
package com.veldevik.tgcom.ui.common

import android.app.Application
import com.veldevik.tgcom.vo.HeadingCollection
import com.veldevik.tgcom.vo.HeadingItem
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

/**
 * Puts a heading (the page title with its date) ahead of the first section of a page that has a
 * title but no header metadata, where SubHeaderItemInserter puts nothing.
 */
class HeadingItemInserter(private val application: Application) : SectionInserter<Section> {

    override suspend fun insertSectionBefore(
        page: IPage,
        areaContainer: AreaContainerInterface,
        area: Area,
        section: SectionInterface
    ): Section? {
        // A page or container without a list gives -1, which never counts as first, so no heading
        // is added.
        val areaContainerIndex = page.areaContainersConnection?.areaContainers?.indexOf(areaContainer) ?: -1
        val areaIndex = areaContainer.toViewModel()?.areas?.indexOf(area) ?: -1
        val pageIndex = page.getSectionPageIndex(section)
        val title = page.title
        val isFirstSection = areaContainerIndex == 0 && pageIndex == 0 && areaIndex == 0
        // Example: a titled page without metadata gets the heading at its very first section. The
        // same page at area 1, or with pageMetadata set, or with an empty title, gets null.
        if (!isFirstSection || page.pageMetadata != null || title.isNullOrEmpty()) return null
        val item = HeadingItem(title, page.date)
        return Section(
            id = null,
            title = null,
            attributes = null,
            link = null,
            ctas = null,
            images = null,
            initCollections = mutableListOf(
                HeadingCollection(
                    ItemsConnection(items = mutableListOf<IItem>(item), pageInfo = PageInfo("", false, null, null, 0))
                )
            )
        )
    }
}
