/*
 * Builds the hub screen's lazy list content as a function over LazyListScope. It adds one header
 * chosen by the page type, then one entry per element of the current items list. Tag and author
 * pages get a header built from the detail page's data source. Every other page type gets a
 * generic header built from the page, the view model and both click callbacks. The item count,
 * keys and bodies all come from one read of itemsState, so they describe the same list.
 */
package com.veldevik.tgcom.ui.hub

import androidx.compose.foundation.contextmenu.c_2
import androidx.compose.foundation.contextmenu.f_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.u
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.item.AuthorItem
import it.mediaset.rtiuikitcore.model.graphql.item.TagItem
import it.mediaset.rtiuikitcore.model.graphql.page.DetailPage
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.view.host.PageHost

class HubContentLazyBuilder(
    val page: IPage,
    val onItemClick: (Any?) -> Unit,
    val viewModel: HubViewModel,
    val onLinkClick: (Any?) -> Unit,
    val itemsState: State<List<Any?>>,
    val sectionList: List<Any?>,
    val pageHost: PageHost,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Header: tag page, author page, or the generic page header
            when (page.type) {
                // TAG and AUTHOR do the same data-source lookup and differ only in the cast and
                // the header lambda they build.
                PageType.TAG -> {
                    // Only a DetailPage supplies a dataSource here; any other page gives null, and
                    // the safe cast below also turns a non-TagItem source into null.
                    val item = page.let { if (it is DetailPage) it else null }?.dataSource
                    val tagItem = item as? TagItem
                    b(
                        ComposableLambdaImpl(
                            -1614458726,
                            f_2(tagItem, onItemClick),
                            true,
                        )
                    )
                }

                PageType.AUTHOR -> {
                    // As with tags, a page that isn't a DetailPage, or a source that isn't an
                    // AuthorItem, leaves authorItem null.
                    val item = page.let { if (it is DetailPage) it else null }?.dataSource
                    val authorItem = item as? AuthorItem
                    b(
                        ComposableLambdaImpl(
                            1053450298,
                            u(authorItem, 2),
                            true,
                        )
                    )
                }

                else -> {
                    b(
                        ComposableLambdaImpl(
                            -1614458726,
                            c_2(2, page, viewModel, onLinkClick, onItemClick),
                            true,
                        )
                    )
                }
            }
            // Size, keys and bodies all share this one snapshot, so they can't disagree on length;
            // an empty list gives a count of zero after the header.
            val value = itemsState.value
            a(
                value.size,
                null,
                HubContentItemKeyLambda(value),
                ComposableLambdaImpl(
                    2039820996,
                    HubContentItemBodyLambda(value, sectionList, page, pageHost),
                    true,
                )
            )
        }
    }
}
