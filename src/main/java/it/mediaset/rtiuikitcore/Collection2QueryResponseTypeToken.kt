/*
 * Subclassing TypeToken keeps QueryResponse's ResponseDataCollection type argument at runtime,
 * where Gson reads it when deserializing.
 */
package it.mediaset.rtiuikitcore

import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.model.graphql.QueryResponse
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataCollection

class Collection2QueryResponseTypeToken : TypeToken<QueryResponse<ResponseDataCollection>?>() {
}
