/*
 * Describes the selection tree of the live updates query: a single root field, getLiveUpdates,
 * whose id and since arguments come from the operation variables and whose elements are read
 * through the news live update fragment.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.LiveUpdate
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitnews.fragment.selections.NewsLiveUpdateFragmentSelections
import com.apollographql.apollo.api.CompiledVariable

object NewsGetLiveUpdatesQuerySelections {
  private val __getLiveUpdates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "LiveUpdate",
          possibleTypes = listOf(
            "LiveUpdate"
          )
        ).selections(NewsLiveUpdateFragmentSelections.__root).build()
  )

  /**
   * LiveUpdate.type.notNull().list() means the list itself may be null but no element may be. Each
   * element is resolved through __getLiveUpdates, which is declared above so that it is
   * initialized first.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "getLiveUpdates",
          type = LiveUpdate.type.notNull().list()
        ).arguments(
          listOf(
            CompiledArgument.Builder(Query.__getLiveUpdates_id).value(CompiledVariable("id")).build(),
            CompiledArgument.Builder(Query.__getLiveUpdates_since).value(CompiledVariable("since")).build()
          )
        ).selections(__getLiveUpdates).build()
  )
}
