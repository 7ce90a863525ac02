package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.item.BaseItem

/**
 * The item placed ahead of a page's first section, carrying the page metadata that the sub header
 * shows.
 */
data class SubHeaderItem(
    val pageMetadata: PageMetadata?,
    override val id: String?,
    override val url: String?
) : BaseItem()
