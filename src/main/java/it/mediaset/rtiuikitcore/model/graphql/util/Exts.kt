package it.mediaset.rtiuikitcore.model.graphql.util

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.page.DetailPage

/**
 * Only a DetailPage carries a data source; every other page type yields null, so callers must
 * handle the missing case.
 */
fun IPage.getDatasource(): IItem? = if (this is DetailPage) {
    this.dataSource
} else {
    null
}

/** Property form of [getDatasource], for Kotlin callers that read page.datasource. */
val IPage.datasource: IItem?
    @JvmName("datasourceOf") get() = getDatasource()
