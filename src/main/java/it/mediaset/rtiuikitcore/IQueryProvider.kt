/*
 * Supplies Apollo queries for each kind of content request.
 */
package it.mediaset.rtiuikitcore

import com.apollographql.apollo.api.Query

import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue

interface IQueryProvider {
    /**
     * Every method here may return null, so callers must handle the case where no query is
     * produced for the given arguments.
     */
    fun getHomeQuery(id: String): Query<out Query.Data>?
    fun getCollectionQuery(
        type: CollectionType,
        context: String?,
        id: String,
        resolverType: String?,
        resolverParams: List<KeyValue>?,
        first: Int?,
        cursor: String?,
        page: Int? = null
    ): Query<out Query.Data>?

    fun getSectionQuery(id: String, resolverType: String?, resolverParams: List<KeyValue>?): Query<out Query.Data>?
    fun getMenu(id: String): Query<out Query.Data>?
    fun getArticleQuery(
        id: String,
        templateName: String?,
        seriesMetadataTemplateName: String?,
        stationMetadataTemplateName: String?
    ): Query<out Query.Data>?

    fun getVideoQuery(
        id: String,
        templateName: String?,
    ): Query<out Query.Data>?

    fun getLiveQuery(
        id: String,
        templateName: String?,
    ): Query<out Query.Data>?

    fun getPageQuery(pageRequest: PageRequest, vararg args: Any): Query<out Query.Data>?
}
