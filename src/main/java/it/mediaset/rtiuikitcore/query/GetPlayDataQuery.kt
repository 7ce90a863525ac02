/*
 * Adapts the generated PlayRequestDataQuery to IQueryDefinition for PlayRequestData. The
 * constructor stores the request variables, and getQuery builds a new query from them on each
 * call.
 */
package it.mediaset.rtiuikitcore.query

import com.apollographql.apollo.api.Query
import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.IQueryDefinition
import it.mediaset.rtiuikitcore.PlayRequestDataQuery
import it.mediaset.rtiuikitcore.model.graphql.other.PlayRequestData
import it.mediaset.rtiuikitcore.type.PlayRequestType
import java.lang.reflect.Type

class GetPlayDataQuery(
    private val abLabel: String?,
    private val advRulesVersion: Int?,
    private val contentId: String,
    private val debug: Boolean?,
    private val pageUrl: String?,
    private val playerBehavior: String?,
    private val purposesConsentsValues: List<String>?,
    private val type: PlayRequestType,
) : IQueryDefinition<PlayRequestData> {

    override fun getQuery(): Query<*> = PlayRequestDataQuery(
        abLabel,
        advRulesVersion,
        contentId,
        debug,
        pageUrl,
        playerBehavior,
        purposesConsentsValues,
        type
    )

    /**
     * The anonymous TypeToken subclass captures PlayRequestData as a reflect Type for Gson.
     */
    override fun getReturnType(): Type = object : TypeToken<PlayRequestData>() {}.type
}
