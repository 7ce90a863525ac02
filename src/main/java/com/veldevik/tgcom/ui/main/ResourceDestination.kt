/*
 * Maps a PageQueryType ordinal to one of three navigation destinations. An ordinal outside the
 * enum range makes getOrNull return null, so it falls to the else branch and gets the leaf
 * destination.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.PageQueryType
import it.obvara.tgcom.R

/**
 * The navigation destination of a page type (a PageQueryType ordinal): the hub for search, tag,
 * author and browse pages, the section page for home and listing pages, the leaf for the rest.
 */
val Int.resourceDestination: Int
    get() = when (PageQueryType.entries.getOrNull(this)) {
        PageQueryType.search, PageQueryType.tag, PageQueryType.author, PageQueryType.browsepage -> R.id.destination_hub
        PageQueryType.homepage, PageQueryType.listing, PageQueryType.latest_news -> R.id.destination_section
        else -> R.id.destination_leaf
    }
