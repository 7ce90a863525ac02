/*
 * Describes, as Apollo compiled selections, a query that fetches one page by the id variable with
 * a smaller field set: id, title, url, parent link, analytics context, area containers and
 * metadata. The nested lists reuse the same shared fragments as the browse page selections but
 * leave out type, lastModified, date and advContext. __root wraps __getPage under getPage with its
 * id argument, and the runtime walks that tree to parse responses and normalize them.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.AnalyticsContextFragmentSelections
import it.mediaset.rtiuikitcore.type.AnalyticsContext
import it.mediaset.rtiuikitcore.type.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.Page
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

/**
 * Each nested list opens with a non-null __typename, which the runtime checks against the possible
 * types of the fragment that follows. A parentLink typed VisualLink receives the
 * NewsVisualLinkFragmentSelections fields, and metadata receives NewsMetadataFragmentSelections
 * only when its type is GenericMetadata, SeriesMetadata, StationMetadata or VideoMetadata. Kotlin
 * runs an object's initialisers in declaration order, so the child lists must stay above __getPage
 * and __getPage above __root. On the page, only id and __typename are non-null; everything else
 * may be absent.
 */
object NewsCalendarQuerySelections {
  /**
   * @see [it.mediaset.rtiuikitcore.type.VisualLink]
   */
  private val __parentLink = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder("VisualLink", listOf("VisualLink")
            ).selections(NewsVisualLinkFragmentSelections.
              __root
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.AnalyticsContext]
   */
  private val __analyticsContext = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder("AnalyticsContext", listOf("AnalyticsContext")
            ).selections(
              AnalyticsContextFragmentSelections.__root
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.AreaContainerInterfacesConnection]
   */
  private val __areaContainersConnection = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder("AreaContainerInterfacesConnection", listOf("AreaContainerInterfacesConnection")
            ).selections(NewsAreaConnectionFragmentSelections.
              __root
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.PageMetadata]
   */
  private val __metadata = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder("PageMetadata", listOf("GenericMetadata", "SeriesMetadata", "StationMetadata", "VideoMetadata")
            ).selections(
              NewsMetadataFragmentSelections.__root
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.Page]
   */
  private val __getPage = 
      listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder("id", GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder("title", GraphQLString.type
            ).build(),
            CompiledField.Builder("url", URL.type
            ).build(),
            CompiledField.Builder("parentLink", VisualLink.type
            ).selections(__parentLink
            ).build(),
            CompiledField.Builder("analyticsContext", AnalyticsContext.type
            ).selections(__analyticsContext
            ).build(),
            CompiledField.Builder("areaContainersConnection", AreaContainerInterfacesConnection.type
            ).selections(__areaContainersConnection
            ).build(),
            CompiledField.Builder("metadata", PageMetadata.type
            ).selections(__metadata
            ).build()
            )

  /**
   * @see [it.mediaset.rtiuikitcore.type.Query]
   */
  val __root: List<CompiledSelection> = 
    listOf(
            CompiledField.Builder("getPage", Page.type
            ).arguments(
                    listOf(
          CompiledArgument.Builder(Query.__getPage_id).value(CompiledVariable("id")).build()
        )
            ).selections(__getPage).build()
            )
}
