/*
 * Describes the fields read for one page of a collection, as Apollo compiled selections. __root
 * selects getCollection with context and id arguments, and its itemsConnection child takes a page
 * argument, so three operation variables shape the request. The collection attributes and the item
 * list each reuse a news fragment, applied after __typename matches its single possible type. As
 * in the page queries, lists are declared before the lists that reference them.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

import it.mediaset.rtiuikitcore.type.Collection
import it.mediaset.rtiuikitcore.type.CollectionAttributes
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ItemsConnection
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitnews.fragment.selections.NewsBaseCollectionAttributesFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsItemsConnectionFragmentSelections

public object NewsPaginatedCollectionQuerySelections {
  /**
   * Collection attributes reuse NewsBaseCollectionAttributesFragment, which applies only when
   * __typename is CollectionAttributes.
   */
  private val __attributes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CollectionAttributes",
        possibleTypes = listOf("CollectionAttributes")
      ).apply {
        selections(NewsBaseCollectionAttributesFragmentSelections.__root)
      }.build()
  )

  private val __itemsConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ItemsConnection",
        possibleTypes = listOf("ItemsConnection")
      ).apply {
        selections(NewsItemsConnectionFragmentSelections.__root)
      }.build()
  )

  /**
   * Unlike the page queries, the collection id is nullable. The page argument is attached to
   * itemsConnection, so it affects only that child, not id or attributes.
   */
  private val __getCollection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "attributes",
        type = CollectionAttributes.type
      ).selections(__attributes).build(),
      CompiledField.Builder(
        name = "itemsConnection",
        type = ItemsConnection.type
      ).selections(__itemsConnection).apply {
        // Collection.__itemsConnection_page supplies the argument definition; the value is the
        // operation variable page, read from the query's variables at execution time.
        arguments(listOf(CompiledArgument.Builder(
              Collection.__itemsConnection_page
            ).value(CompiledVariable("page")).build()))
      }.build()
  )

  /**
   * getCollection takes two arguments, context and id, each bound to the operation variable of the
   * same name. Its Collection result is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "getCollection",
        type = Collection.type
      ).arguments(listOf(
            CompiledArgument.Builder(
              Query.__getCollection_context
            ).value(CompiledVariable("context")).build(),
            CompiledArgument.Builder(
              Query.__getCollection_id
            ).value(CompiledVariable("id")).build()
          )).selections(__getCollection).build()
  )
}
