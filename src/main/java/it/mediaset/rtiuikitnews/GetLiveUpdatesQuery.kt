/*
 * Defines the live-updates query for one id, optionally limited to updates after sinceDateTime,
 * whose result is a list of LiveUpdate.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.IQueryDefinition
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import java.lang.reflect.Type

class GetLiveUpdatesQuery(val id: String, private val sinceDateTime: String?) : IQueryDefinition<List<LiveUpdate>> {

    override fun getQuery(): Query<out Query.Data> {
        // The Optional round trip gives back sinceDateTime unchanged, so a null date passes
        // through as null.
        val date: String? = Optional.presentIfNotNull(sinceDateTime).getOrNull()
        return NewsGetLiveUpdatesQuery(id, date)
    }

    /**
     * The anonymous TypeToken subclass keeps the List<LiveUpdate> element type, which erasure
     * would otherwise drop.
     */
    override fun getReturnType(): Type = object : TypeToken<List<LiveUpdate>>() {}.type
}
