/*
 * Gives Gson QueryResponse with a wildcard argument, which leaves its data type unspecified.
 */
package it.mediaset.rtiuikitcore

import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.model.graphql.QueryResponse

class QueryResponseTypeToken : TypeToken<QueryResponse<*>>()
