/*
 * Describes the home page query as a tree of Apollo compiled selections. The public __root
 * requests getPage with a single id argument taken from the operation variables, and the private
 * lists above it describe each sub-object. Compared with the gallery page selections, it targets
 * the Page type, adds a date field and has no dataSource. Each nested list starts with a non-null
 * __typename so that fragment entries can check the concrete type. Object properties are
 * initialized in declaration order, so each list must appear above the lists that use it.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.AnalyticsContextFragmentSelections
import it.mediaset.rtiuikitcore.type.AdvContext
import it.mediaset.rtiuikitcore.type.AnalyticsContext
import it.mediaset.rtiuikitcore.type.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.Page
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections
import com.apollographql.apollo.api.CompiledVariable

object NewsHomePageQuerySelections {
  /**
   * The VisualLink fragment applies only when parentLink reports __typename VisualLink; otherwise
   * only __typename is read.
   */
  private val __parentLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
            typeCondition = "VisualLink",
            possibleTypes = listOf(
              "VisualLink"
            )
          ).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  /**
   * The ad context lists its four nullable fields directly instead of using a fragment, so a
   * change here does not affect the gallery query's copy.
   */
  private val __advContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "adUnit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pageUrl",
      type = URL.type
    ).build(),
    CompiledField.Builder(
      name = "advSiteSection",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fwCallSignSuffix",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The analytics context uses the core fragment shared with other modules, gated on the
   * AnalyticsContext type.
   */
  private val __analyticsContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "AnalyticsContext",
          possibleTypes = listOf(
            "AnalyticsContext"
          )
        ).selections(AnalyticsContextFragmentSelections.__root).build()
  )

  /**
   * The connection object is resolved entirely through the news area connection fragment.
   */
  private val __areaContainersConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "AreaContainerInterfacesConnection",
          possibleTypes = listOf(
            "AreaContainerInterfacesConnection"
          )
        ).selections(NewsAreaConnectionFragmentSelections.__root).build()
  )

  /**
   * The fragment condition is the PageMetadata interface, and the four implementations listed are
   * the only ones whose objects receive the news metadata fields.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
          typeCondition = "PageMetadata",
          possibleTypes = listOf(
            "GenericMetadata",
            "SeriesMetadata",
            "StationMetadata",
            "VideoMetadata"
          )
        ).selections(NewsMetadataFragmentSelections.__root).build()
  )

  /**
   * Fields of the page returned by getPage. With no dataSource here, id is the only non-null field
   * after __typename. The date field is an extra nullable DateTime next to lastModified.
   */
  private val __getPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = PageType.type
    ).build(),
    CompiledField.Builder(
      name = "lastModified",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = URL.type
    ).build(),
    CompiledField.Builder(
          name = "parentLink",
          type = VisualLink.type
        ).selections(__parentLink).build(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
          name = "advContext",
          type = AdvContext.type
        ).selections(__advContext).build(),
    CompiledField.Builder(
          name = "analyticsContext",
          type = AnalyticsContext.type
        ).selections(__analyticsContext).build(),
    CompiledField.Builder(
          name = "areaContainersConnection",
          type = AreaContainerInterfacesConnection.type
        ).selections(__areaContainersConnection).build(),
    CompiledField.Builder(
          name = "metadata",
          type = PageMetadata.type
        ).selections(__metadata).build()
  )

  /**
   * The root field getPage takes only the id variable. A missing page is allowed because Page.type
   * is not wrapped in notNull.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
          name = "getPage",
          type = Page.type
        ).arguments(listOf(CompiledArgument.Builder(Query.__getPage_id).value(CompiledVariable("id")).build())).selections(__getPage).build())
}
