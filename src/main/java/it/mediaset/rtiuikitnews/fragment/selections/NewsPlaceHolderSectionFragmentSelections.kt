/*
 * Selects a placeholder section as a resolver type name plus a list of string key/value
 * parameters. resolverType is required, and resolverParams is a nullable list of non-null pairs.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.KeyValueParam

public object NewsPlaceHolderSectionFragmentSelections {
  /**
   * Both key and value are non-null strings, so no entry lacks either half.
   */
  private val __resolverParams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams).build()
  )
}
