/*
 * Describes, as Apollo compiled selections, a query that reads one collection by the id variable
 * together with a slice of its items, sized and positioned by the first and after variables.
 * __root nests __getCollection, which nests __itemsConnection, which holds the item list and the
 * paging info. Kotlin initialises object properties in order, so each list is declared before the
 * list that uses it. Every item carries identity and card fields plus a Link fragment, and
 * ArticleItem entries also carry a date.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.LinkFragmentSelections
import it.mediaset.rtiuikitcore.type.Collection
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.ItemsConnection
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.PageInfo
import it.mediaset.rtiuikitcore.type.Query

/**
 * The itemsConnection field carries the after and first arguments, so the normalized cache stores
 * each first/after pair as a separate field entry on the collection. Fetching another slice with a
 * new after value therefore adds an entry instead of replacing the earlier one.
 * pageInfo.hasNextPage is non-null, while endCursor may be null, and these are the values a caller
 * has for deciding whether to request more and from where. The items list itself may be null, but
 * no element in it may be.
 */
object NewsCalendarCollectionQuerySelections {
  /**
   * @see [it.mediaset.rtiuikitcore.type.Link]
   */
  private val __cardLink = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder("Link", listOf("Link")
            ).selections(
              LinkFragmentSelections.__root
            ).build()
            )

  /**
   * These fields apply only when an item's __typename is ArticleItem, through the inline fragment
   * in __items, so other item types return no date. The list has no __typename of its own because
   * __items already selects it. It must stay above __items so that it is initialised before
   * __items reads it.
   */
  private val __onArticleItem = 
      listOf(
            CompiledField.Builder("date", DateTime.type
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.Item]
   */
  private val __items = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder("id", GraphQLID.type
            ).build(),
            CompiledField.Builder("serviceId", GraphQLID.type
            ).build(),
            CompiledField.Builder("cardTitle", GraphQLString.type
            ).build(),
            CompiledField.Builder("cardLink", Link.type
            ).selections(__cardLink
            ).build(),
            CompiledFragment.Builder("ArticleItem", listOf("ArticleItem")
            ).selections(__onArticleItem
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.PageInfo]
   */
  private val __pageInfo = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder("endCursor", GraphQLString.type
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.ItemsConnection]
   */
  private val __itemsConnection = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder("items", Item.type.notNull().list()
            ).selections(__items
            ).build(),
            CompiledField.Builder("pageInfo", PageInfo.type.notNull()
            ).selections(__pageInfo
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.Collection]
   */
  private val __getCollection = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder("id", GraphQLID.type
            ).build(),
            CompiledField.Builder("itemsConnection", ItemsConnection.type
            ).arguments(
                    listOf(
          CompiledArgument.Builder(Collection.__itemsConnection_after).value(CompiledVariable("after")).build(),
          CompiledArgument.Builder(Collection.__itemsConnection_first).value(CompiledVariable("first")).build()
        )
            ).selections(__itemsConnection).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.Query]
   */
  val __root: List<CompiledSelection> = 
    listOf(
            CompiledField.Builder("getCollection", Collection.type
            ).arguments(
                    listOf(
          CompiledArgument.Builder(Query.__getCollection_id).value(CompiledVariable("id")).build()
        )
            ).selections(__getCollection).build()
            )
}
