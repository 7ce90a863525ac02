/*
 * Captures QueryResponse<ResponseDataNavBar> at runtime so that Gson keeps its type argument when
 * deserializing.
 */
package it.mediaset.rtiuikitcore

import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.model.graphql.QueryResponse
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataNavBar

class NavBarQueryResponseTypeToken : TypeToken<QueryResponse<ResponseDataNavBar>?>() {
}
