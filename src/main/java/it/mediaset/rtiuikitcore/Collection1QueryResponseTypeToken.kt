/*
 * Captures the full generic type QueryResponse<ResponseDataCollection> so that Gson can
 * deserialize it despite erasure.
 */
package it.mediaset.rtiuikitcore

import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.model.graphql.QueryResponse
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataCollection

class Collection1QueryResponseTypeToken : TypeToken<QueryResponse<ResponseDataCollection>>()
