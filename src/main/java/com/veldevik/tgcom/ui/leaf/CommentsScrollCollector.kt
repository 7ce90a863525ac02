/*
 * Finds the first section whose collections hold a placeholder item with the COMMENTS resolver
 * type, and smoothly scrolls the page to that section on the main thread. Each emission repeats
 * the search against the page given at construction. If no section matches, nothing happens.
 */
package com.veldevik.tgcom.ui.leaf

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.utils.getSectionList
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitnews.view.util.ResolverType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class CommentsScrollCollector(
    private val host: PageHost,
    private val page: IPage
) : FlowCollector<Boolean> {
    /**
     * The emitted Boolean is ignored, so any emission, true or false, starts the search.
     */
    override suspend fun emit(value: Boolean) {
        // Sections whose view model is null are dropped before indexing, so they are not counted.
        page.getSectionList().mapNotNull { it.toViewModel() }
            .withIndex()
            .firstOrNull { (_, section) ->
                section.collections
                    .any { collection ->
                        collection.itemsConnection?.items
                            ?.any {
                                // The type check comes first, so the resolver type is read only
                                // from placeholder items.
                                it is PlaceholderItem &&
                                    ResolverType.safeValueOf(it.resolverType) == ResolverType.COMMENTS
                            } == true
                    }
            }
            ?.let { comments ->
                withContext(Dispatchers.Main) {
                    // The index counts the sections that have a view model, so it matches the
                    // list position only if every section has one.
                    host.pageUiHelper.smoothScrollToPosition(
                        position = (comments.index)
                    )
                }
            }
    }
}
