/*
 * Turns page, collection, video, article, home, live and menu requests into the matching generated
 * news GraphQL query objects. `getPageQuery` dispatches on the request's query type and returns
 * null for any type it has no branch for. `getCollectionQuery` handles only calendar and listing
 * collections. The single-entity methods build their query from the id alone and ignore the
 * template names they receive. The class holds no state, so one instance can serve every request.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Query

import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.IQueryProvider
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.type.GalleryType

class NewsQueryProvider : IQueryProvider {

    /**
     * `args` is read only by the search branch; every other page type uses just `pageRequest.id`.
     */
    override fun getPageQuery(pageRequest: PageRequest, vararg args: Any): Query<out Query.Data>? {
        return when (pageRequest.queryType) {
            PageQueryType.latest_news -> NewsLatestNewsQuery(pageRequest.id)
            PageQueryType.dossier -> NewsDossierPageQuery(pageRequest.id)
            PageQueryType.recipe -> NewsRecipePageQuery(pageRequest.id)
            PageQueryType.poll -> NewsPollPageQuery(pageRequest.id)
            PageQueryType.contestant -> NewsContestantPageQuery(pageRequest.id)
            PageQueryType.calendar -> NewsCalendarQuery(pageRequest.id)
            // Both gallery page types share one query class and differ only in the `GalleryType`
            // passed: for example, `infographic` gives `GalleryType.INFOGRAPHIC` and
            // `photogallery` gives `GalleryType.PHOTOGALLERY`.
            PageQueryType.infographic,
            PageQueryType.photogallery -> NewsGalleryPageQuery(
                pageRequest.id,
                if (pageRequest.queryType == PageQueryType.infographic) GalleryType.INFOGRAPHIC else GalleryType.PHOTOGALLERY
            )
            PageQueryType.podcast -> NewsPodcastPageQuery(pageRequest.id)
            PageQueryType.matchesreports -> NewsMatchReportPageQuery(pageRequest.id)
            // Search needs at least four vararg entries, because indexes 0 to 3 are read directly
            // and index 4 is optional. The entries are passed in the order 0, 2, page id, 1, 3, 4,
            // not in their vararg order. An entry of the wrong type becomes null through `as?`.
            PageQueryType.search -> NewsSearchPageQuery(
                args[0] as? String,
                args[2] as? String,
                pageRequest.id,
                if (args[1] is String) args[1] as? String ?: "" else "",
                args[3] as? String,
                args.getOrNull(4) as? Int
            )
            PageQueryType.browsepage -> NewsBrowsePageQuery(pageRequest.id)
            PageQueryType.tag -> NewsTagPageQuery(pageRequest.id)
            PageQueryType.author -> NewsAuthorPageQuery(pageRequest.id)
            PageQueryType.listing -> NewsListingPageQuery(pageRequest.id)
            else -> null
        }
    }

    override fun getSectionQuery(
        id: String,
        resolverType: String?,
        resolverParams: List<KeyValue>?
    ): Query<out Query.Data>? {
        TODO("Not yet implemented")
    }

    override fun getCollectionQuery(
        type: CollectionType,
        context: String?,
        id: String,
        resolverType: String?,
        resolverParams: List<KeyValue>?,
        first: Int?,
        cursor: String?,
        page: Int?
    ): Query<out Query.Data>? {
        when (type) {
            CollectionType.calendar -> {
                // A calendar collection needs both `first` and `cursor`. With `first = 10` and
                // `cursor = null`, for example, nothing is returned here, and control falls
                // through to the final `return null`.
                if (first != null && cursor != null)
                    return NewsCalendarCollectionQuery(id, first, cursor)
            }
            CollectionType.listing -> {
                // A listing collection is built from `id`, `context` and `page`, and `context` and
                // `page` may each be null.
                return NewsPaginatedCollectionQuery(id, context, page)
            }
            else -> null
        }
        // Reached for a calendar request that lacks `first` or `cursor`, and for every collection
        // type without a branch above.
        return null
    }

    /**
     * `templateName` does not affect the query; only `id` is used.
     */
    override fun getVideoQuery(id: String, templateName: String?): Query<out Query.Data> {
        return NewsVideoPageQuery(id)
    }

    override fun getArticleQuery(
        id: String,
        templateName: String?,
        seriesMetadataTemplateName: String?,
        stationMetadataTemplateName: String?
    ): Query<out Query.Data> {
        // None of the three template names is used; the query depends only on `id`.
        return NewsArticlePageQuery(id)
    }

    override fun getHomeQuery(id: String): Query<out Query.Data> {
        return NewsHomePageQuery(id)
    }

    override fun getLiveQuery(id: String, templateName: String?): Query<out Query.Data> {
        return NewsLivePageQuery(id)
    }

    override fun getMenu(id: String): Query<out Query.Data> {
        return NewsMenuQuery(id)
    }

}
