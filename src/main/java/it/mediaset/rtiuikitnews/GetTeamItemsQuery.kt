/*
 * Pairs the NewsTeamsQuery operation with List<TeamItem>, the type its result is to be read as.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Query
import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.IQueryDefinition
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import java.lang.reflect.Type

/*
    Definition of the GetTeamItemsQuery
 */
class GetTeamItemsQuery : IQueryDefinition<List<TeamItem>> {
    override fun getQuery(): Query<out Query.Data> = NewsTeamsQuery()
    /**
     * The anonymous TypeToken subclass keeps the List element type, which erasure would otherwise
     * drop.
     */
    override fun getReturnType(): Type = object : TypeToken<List<TeamItem>>() {}.type
}
