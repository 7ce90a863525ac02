/*
 * Page request fixed to the search query type, with optional channel, variant and per-collection
 * item count.
 */
package it.mediaset.rtiuikitcore

class SearchPageRequest(
    override val id: String,
    val channel: String?,
    val variant: String? = null,
    val itemsCountPerCollection: Int? = null
) : PageRequest(id, PageQueryType.search)
