package it.mediaset.rtiuikitnews.selections

import androidx.media3.container.a_2
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import it.mediaset.rtiuikitcore.fragment.selections.AnalyticsContextFragmentSelections
import it.mediaset.rtiuikitcore.type.AdvContext
import it.mediaset.rtiuikitcore.type.AnalyticsContext
import it.mediaset.rtiuikitcore.type.AreaContainerInterfacesConnection
import it.mediaset.rtiuikitcore.type.DateTime
import it.mediaset.rtiuikitcore.type.DetailPage
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.ItemParagraph
import it.mediaset.rtiuikitcore.type.PageMetadata
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.URL
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsAreaConnectionFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsDataSourceContentFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsMetadataFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

/**
 * Selection tree for the author page query; it repeats most of the article page selections but
 * reads content paragraphs for authors.
 */
object NewsAuthorPageQuerySelections {
  private val __parentLink: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "VisualLink",
          possibleTypes = listOf("VisualLink")
      ).apply {
        b(
            NewsVisualLinkFragmentSelections.__root
        )
      } .a()
  )

  private val __advContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledField.Builder(
          name = "adUnit",
          type = GraphQLString.type
      ).b(),
      CompiledField.Builder(
          name = "pageUrl",
          type = URL.type
      ).b(),
      CompiledField.Builder(
          name = "advSiteSection",
          type = GraphQLString.type
      ).b(),
      CompiledField.Builder(
          name = "fwCallSignSuffix",
          type = GraphQLString.type
      ).b()
  )

  private val __analyticsContext: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "AnalyticsContext",
          possibleTypes = listOf("AnalyticsContext")
      ).apply {
        b(
            AnalyticsContextFragmentSelections.__root
        )
      } .a()
  )

  private val __areaContainersConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "AreaContainerInterfacesConnection",
          possibleTypes =
              listOf("AreaContainerInterfacesConnection")
      ).apply {
        b(
            NewsAreaConnectionFragmentSelections.__root
        )
      } .a()
  )

  private val __metadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "PageMetadata",
          possibleTypes = listOf("GenericMetadata", "SeriesMetadata", "StationMetadata",
              "VideoMetadata")
      ).apply {
        b(
            NewsMetadataFragmentSelections.__root
        )
      } .a()
  )

  /**
   * Each paragraph in content is read through one shared fragment, applied only to the concrete
   * ItemParagraph types listed.
   */
  private val __content: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "ItemParagraph",
          possibleTypes = listOf("DocumentParagraph", "GalleryItem", "HtmlParagraph",
              "Image", "ImagePlaceholder", "IndexParagraph", "IngredientsListsParagraph",
              "PodcastItem", "PollItem", "QuoteItem", "ReadMoreParagraph", "SocialMediaParagraph",
              "StationItem", "TableParagraph", "VideoItem", "WebViewParagraph")
      ).apply {
        b(
            NewsDataSourceContentFragmentSelections.__root
        )
      } .a()
  )

  /**
   * Content is selected only inside the AuthorItem fragment, so other Item types return just
   * "__typename" and "title".
   */
  private val __onAuthorItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = CompiledGraphQL.a(CompiledGraphQL.b(ItemParagraph.type))
      ).apply {
        // The content list uses the same list and non-null wrappers as "getAdUnits", with
        // ItemParagraph as the inner type.
        c(
            __content
        )
      } .b()
  )

  /**
   * "title" is selected for every Item type, while "content" comes only from the AuthorItem
   * branch.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).b(),
      CompiledFragment.Builder(
          typeCondition = "AuthorItem",
          possibleTypes = listOf("AuthorItem")
      ).apply {
        b(
            __onAuthorItem
        )
      } .a()
  )

  /**
   * This list has the article page fields plus "date", and puts dataSource last; the list sets the
   * field order sent to the server.
   */
  private val __getAuthorPage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.b(GraphQLString.type)
      ).b(),
      CompiledField.Builder(
          name = "id",
          type = CompiledGraphQL.b(GraphQLID.type)
      ).b(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).b(),
      CompiledField.Builder(
          name = "type",
          type = PageType.type
      ).b(),
      CompiledField.Builder(
          name = "lastModified",
          type = DateTime.type
      ).b(),
      CompiledField.Builder(
          name = "url",
          type = URL.type
      ).b(),
      CompiledField.Builder(
          name = "parentLink",
          type = VisualLink.type
      ).apply {
        c(
            __parentLink
        )
      } .b(),
      CompiledField.Builder(
          name = "date",
          type = DateTime.type
      ).b(),
      CompiledField.Builder(
          name = "advContext",
          type = AdvContext.type
      ).apply {
        c(
            __advContext
        )
      } .b(),
      CompiledField.Builder(
          name = "analyticsContext",
          type = AnalyticsContext.type
      ).apply {
        c(
            __analyticsContext
        )
      } .b(),
      CompiledField.Builder(
          name = "areaContainersConnection",
          type = AreaContainerInterfacesConnection.type
      ).apply {
        c(
            __areaContainersConnection
        )
      } .b(),
      CompiledField.Builder(
          name = "metadata",
          type = PageMetadata.type
      ).apply {
        c(
            __metadata
        )
      } .b(),
      CompiledField.Builder(
          name = "dataSource",
          type = CompiledGraphQL.b(Item.type)
      ).apply {
        // dataSource uses the same wrapper as the non-null id field, matching the article page
        // query.
        c(
            __dataSource
        )
      } .b()
  )

  // Root field "getAuthorPage" with its "id" argument and the page selections
  val __root: List<CompiledSelection> = a_2.p(
      "id",
      CompiledArgument.Builder(Query.__getAuthorPage_id),
      CompiledField.Builder(
          name = "getAuthorPage",
          type = DetailPage.type
      ),
      __getAuthorPage
  )
}
