/*
 * Declares the compiled selection for a query whose only root field, getAdUnits, returns a
 * nullable list of non-null strings with no arguments or nested selections.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import it.mediaset.rtiuikitcore.type.GraphQLString
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object NewsAdUnitsQuerySelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getAdUnits",
          type = GraphQLString.type.notNull().list()
      ).build()
  )
}
