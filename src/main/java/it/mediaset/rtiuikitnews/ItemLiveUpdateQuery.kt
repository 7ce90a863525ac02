/*
 * Binds an item id into a NewsLaunchLiveUpdateQuery and declares IItem as the type its result is
 * to be read as.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Query
import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.IQueryDefinition
import it.mediaset.rtiuikitcore.model.graphql.IItem
import java.lang.reflect.Type

/*
    Definition of the ItemLiveUpdateQuery
 */
class ItemLiveUpdateQuery(val id: String) : IQueryDefinition<IItem> {
    /**
     * Builds a new query object on each call, each carrying the same id.
     */
    override fun getQuery(): Query<out Query.Data> = NewsLaunchLiveUpdateQuery(id)
    override fun getReturnType(): Type = object : TypeToken<IItem>() {}.type
}
