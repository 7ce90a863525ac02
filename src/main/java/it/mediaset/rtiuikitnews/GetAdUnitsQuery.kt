/*
 * Defines a query whose result is a List<String>: getQuery builds a NewsAdUnitsQuery, and
 * getReturnType gives the full generic type through a Gson TypeToken.
 */
package it.mediaset.rtiuikitnews

import com.apollographql.apollo.api.Query
import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.IQueryDefinition
import java.lang.reflect.Type

class GetAdUnitsQuery() : IQueryDefinition<List<String>> {

    override fun getQuery(): Query<out Query.Data> {
        return NewsAdUnitsQuery()
    }

    override fun getReturnType(): Type = object : TypeToken<List<String>>() {}.type
}
