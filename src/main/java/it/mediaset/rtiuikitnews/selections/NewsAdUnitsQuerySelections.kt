package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import it.mediaset.rtiuikitcore.type.GraphQLString

/**
 * Selects only the root field "getAdUnits" with no arguments and no sub-selections, since its
 * items are plain strings.
 */
object NewsAdUnitsQuerySelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getAdUnits",
          type = CompiledGraphQL.a(CompiledGraphQL.b(GraphQLString.type))
      ).b()
  )
}
