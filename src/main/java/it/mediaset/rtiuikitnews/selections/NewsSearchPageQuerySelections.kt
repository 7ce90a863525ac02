/*
 * Describes, as Apollo compiled selections, the fields the search page query reads: the root
 * getSearchPage field with its five variable arguments and, under it, the page's basic fields and
 * four nested objects. Each nested list is attached to its parent field through selections(), and
 * the shared shapes (visual link, analytics context, area connection) come from fragment selection
 * lists defined in other objects. The lists are immutable values built once, when the object is
 * first accessed. Only __root is public; the private lists exist to be nested under it.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.AnalyticsContextFragmentSelections
import it.mediaset.rtiuikitcore.type.AdvContext
import it.mediaset.rtiuikitcore.type.AnalyticsContext
import it.mediaset.rtiuikitcore.type.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.type.DetailPage
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

public object NewsSearchPageQuerySelections {
  /**
   * Selecting __typename next to the fragment lets Apollo check the runtime type against the
   * fragment's possible types (here only VisualLink) before it applies the fragment's fields.
   */
  private val __parentLink: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * These fields are read inline rather than through a fragment. All four are nullable, so an
   * absent value is stored as null instead of failing the read.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("adUnit", GraphQLString.type).build(),
    CompiledField.Builder("pageUrl", URL.type).build(),
    CompiledField.Builder("advSiteSection", GraphQLString.type).build(),
    CompiledField.Builder("fwCallSignSuffix", GraphQLString.type).build()
  )

  private val __analyticsContext: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AnalyticsContext", listOf("AnalyticsContext")).selections(AnalyticsContextFragmentSelections.__root).build()
  )

  private val __areaContainersConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("AreaContainerInterfacesConnection", listOf("AreaContainerInterfacesConnection")).selections(NewsAreaConnectionFragmentSelections.__root).build()
  )

  /**
   * Only __typename and id are non-null here. The nested objects are nullable, so a page without,
   * for example, advContext still parses.
   */
  private val __getSearchPage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("type", PageType.type).build(),
    CompiledField.Builder("option", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("parentLink", VisualLink.type).selections(__parentLink).build(),
    CompiledField.Builder("advContext", AdvContext.type).selections(__advContext).build(),
    CompiledField.Builder("analyticsContext", AnalyticsContext.type).selections(__analyticsContext).build(),
    CompiledField.Builder("areaContainersConnection", AreaContainerInterfacesConnection.type).selections(__areaContainersConnection).build()
  )

  /**
   * Object properties initialise in declaration order, so this list must stay after
   * __getSearchPage and the lists it nests; moved above them, it would capture null references.
   * Each argument takes its value from the operation variable of the same name when the query
   * runs. Two searches with different query or channel values therefore get different field keys
   * in Apollo's normalized cache.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getSearchPage", DetailPage.type).arguments(listOf(CompiledArgument.Builder(Query.__getSearchPage_channel).value(CompiledVariable("channel")).build(), CompiledArgument.Builder(Query.__getSearchPage_property).value(CompiledVariable("property")).build(), CompiledArgument.Builder(Query.__getSearchPage_query).value(CompiledVariable("query")).build(), CompiledArgument.Builder(Query.__getSearchPage_uxReference).value(CompiledVariable("uxReference")).build(), CompiledArgument.Builder(Query.__getSearchPage_variant).value(CompiledVariable("variant")).build())).selections(__getSearchPage).build()
  )
}
