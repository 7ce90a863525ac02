/*
 * Describes, as Apollo compiled selections, the response shape of a query that fetches one Item by
 * the id variable and reads its live-update cards. The root field getItem selects __typename and
 * then one inline fragment per item kind. Each fragment nests a cardLiveUpdates list whose entries
 * carry __typename, title and datetime. Apollo reads these immutable lists when it parses or
 * caches the response.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.LiveUpdate
import it.mediaset.rtiuikitcore.type.Query

public object NewsLaunchLiveUpdateQuerySelections {
  /**
   * Card fields shared in shape by all four item kinds. Title and datetime are non-null, so a card
   * missing either does not match, while __typename lets the cache record each LiveUpdate's
   * concrete type.
   */
  private val __cardLiveUpdates: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("datetime", DateTime.type.notNull()).build()
  )

  /**
   * The list itself may be null but its entries may not: an article can return no cardLiveUpdates
   * at all, yet a null entry inside the list breaks the declared type.
   */
  private val __onArticleItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates).build()
  )

  private val __cardLiveUpdates1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("datetime", DateTime.type.notNull()).build()
  )

  private val __onVideoItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates1).build()
  )

  private val __cardLiveUpdates2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("datetime", DateTime.type.notNull()).build()
  )

  private val __onGalleryItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates2).build()
  )

  private val __cardLiveUpdates3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("datetime", DateTime.type.notNull()).build()
  )

  private val __onGenericItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("cardLiveUpdates", LiveUpdate.type.notNull().list()).selections(__cardLiveUpdates3).build()
  )

  /**
   * Fragments apply by __typename. For "VideoItem" only __onVideoItem is read, and an Item of a
   * kind not listed here, such as an AuthorItem, yields only its __typename.
   */
  private val __getItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ArticleItem", listOf("ArticleItem")).selections(__onArticleItem).build(),
    CompiledFragment.Builder("VideoItem", listOf("VideoItem")).selections(__onVideoItem).build(),
    CompiledFragment.Builder("GalleryItem", listOf("GalleryItem")).selections(__onGalleryItem).build(),
    CompiledFragment.Builder("GenericItem", listOf("GenericItem")).selections(__onGenericItem).build()
  )

  /**
   * The id argument is bound to the operation variable, so one tree serves every item id.
   * Item.type carries no notNull, so the declared shape allows getItem to come back as null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getItem", Item.type).arguments(listOf(CompiledArgument.Builder(Query.__getItem_id).value(CompiledVariable("id")).build())).selections(__getItem).build()
  )
}
