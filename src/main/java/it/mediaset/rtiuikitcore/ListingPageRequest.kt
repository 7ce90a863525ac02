/*
 * Page request whose query type defaults to listing. It adds a required page size and an optional
 * sort and filter, and passes id and queryType up to PageRequest.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.type.CollectionFilter
import it.mediaset.rtiuikitcore.type.CollectionSort

class ListingPageRequest(
    override val id: String,
    override val queryType: PageQueryType = PageQueryType.listing,
    val pageSize: Int,
    val sort: CollectionSort? = null,
    val filter: CollectionFilter? = null
   ) : PageRequest(id = id, queryType = queryType)
