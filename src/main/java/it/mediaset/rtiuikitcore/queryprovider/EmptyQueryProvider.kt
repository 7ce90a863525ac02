/*
 * Implements IQueryProvider without building any query. Every method returns null whatever its
 * arguments, including those for pages, home, sections, videos, lives, articles, menus and
 * collections. Callers given this provider must therefore handle a null query for each kind of
 * request.
 */
package it.mediaset.rtiuikitcore.queryprovider

import com.apollographql.apollo.api.Query
import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.IQueryProvider
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue

class EmptyQueryProvider : IQueryProvider {

    /**
     * The vararg args are ignored, like every other parameter in this class.
     */
    override fun getPageQuery(pageRequest: PageRequest, vararg args: Any): Query<*>? = null

    override fun getHomeQuery(id: String): Query<*>? = null

    override fun getSectionQuery(
        id: String,
        resolverType: String?,
        resolverParams: List<KeyValue>?
    ): Query<*>? = null

    override fun getVideoQuery(id: String, templateName: String?): Query<*>? = null

    override fun getLiveQuery(id: String, templateName: String?): Query<*>? = null

    override fun getArticleQuery(id: String, templateName: String?, seriesMetadataTemplateName: String?, stationMetadataTemplateName: String?): Query<*>? = null

    override fun getMenu(id: String): Query<*>? = null

    override fun getCollectionQuery(type: CollectionType, context: String?, id: String, resolverType: String?, resolverParams: List<KeyValue>?, first: Int?, cursor: String?, page: Int?): Query<*>? = null

}
