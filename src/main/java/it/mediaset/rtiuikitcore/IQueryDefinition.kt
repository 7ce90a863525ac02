/*
 * Describes a GraphQL query together with the Kotlin type its result should map to.
 */
package it.mediaset.rtiuikitcore

import com.apollographql.apollo.api.Query
import com.google.gson.reflect.TypeToken

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface IQueryDefinition<T> {
    /**
     * Looks only at interfaces the implementing class declares directly; for example, `Foo :
     * IQueryDefinition<List<Bar>>` yields `List`, and if no match is found it falls back to `Any`.
     */
    fun getReturnType(): Type = javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
        .firstOrNull { it.rawType == IQueryDefinition::class.java }
        ?.let { TypeToken.get(it.actualTypeArguments[0]).rawType } ?: Any::class.java
    fun getQuery(): Query<out Query.Data>
    /**
     * A null result means no root key is given for the response.
     */
    fun getRootKey(): String? {
        return null
    }
}
