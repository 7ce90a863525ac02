/*
 * Holds the response data of a GraphQL fragment as immutable nested data classes, implementing
 * Apollo's Fragment.Data. Data nests from area containers to areas, sections and collections, then
 * to each collection's items connection. Each level keeps its __typename and nullable children, so
 * callers must handle any missing list or field. Reusable sub-selections are wrapped as typed
 * fragment objects rather than flattened.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.type.AreaContainerLayout

/**
 * An areaContainers value of null differs from an empty list, and each nested list carries the
 * same distinction.
 */
data class NewsAreaConnectionFragment(
  val __typename: kotlin.String,
  val areaContainers: kotlin.collections.List<AreaContainer>?
) : Fragment.Data {
  data class AreaContainer(
    val __typename: kotlin.String,
    val id: kotlin.String?,
    val attributes: Attributes?,
    val onAreaContainer: OnAreaContainer?
  )

  data class Attributes(
    val __typename: kotlin.String,
    val layout: AreaContainerLayout?
  )

  data class OnAreaContainer(
    val areas: kotlin.collections.List<Area>?
  )

  data class Area(
    val __typename: kotlin.String,
    val sections: kotlin.collections.List<Section>?
  )

  /**
   * A section can carry both a placeholder part and a collections part as separate nullable
   * fields. Readers check which one is non-null.
   */
  data class Section(
    val __typename: kotlin.String,
    val id: kotlin.String?,
    val title: kotlin.String?,
    val attributes: Attributes1?,
    val ctas: kotlin.collections.List<Cta>?,
    val images: kotlin.collections.List<Image>?,
    val link: Link?,
    val onPlaceholderSection: OnPlaceholderSection?,
    val onSection: OnSection?
  )

  /**
   * The numeric suffixes keep same-named selections at different depths as distinct types.
   * Attributes, Attributes1 and Attributes2 wrap different contents.
   */
  data class Attributes1(
    val __typename: kotlin.String,
    val newsBaseSectionAttributesFragment: NewsBaseSectionAttributesFragment
  )

  data class Cta(
    val __typename: kotlin.String,
    val newsVisualLinkFragment: NewsVisualLinkFragment
  )

  data class Image(
    val __typename: kotlin.String,
    val imageFragment: ImageFragment
  )

  data class Link(
    val __typename: kotlin.String,
    val newsLinkFragment: NewsLinkFragment
  )

  data class OnPlaceholderSection(
    val __typename: kotlin.String,
    val newsPlaceHolderSectionFragment: NewsPlaceHolderSectionFragment
  )

  data class OnSection(
    val collections: kotlin.collections.List<Collection>?
  )

  data class Collection(
    val __typename: kotlin.String,
    val id: kotlin.String?,
    val title: kotlin.String?,
    val description: kotlin.String?,
    val attributes: Attributes2?,
    val brandReference: kotlin.String?,
    val link: Link1?,
    val itemsConnection: ItemsConnection?
  )

  data class Attributes2(
    val __typename: kotlin.String,
    val newsBaseCollectionAttributesFragment: NewsBaseCollectionAttributesFragment
  )

  /**
   * Link1 has the same shape as Link but is a separate class, so values of one cannot be passed as
   * the other.
   */
  data class Link1(
    val __typename: kotlin.String,
    val newsLinkFragment: NewsLinkFragment
  )

  /**
   * Item data is reachable only through the wrapped items connection fragment.
   */
  data class ItemsConnection(
    val __typename: kotlin.String,
    val newsItemsConnectionFragment: NewsItemsConnectionFragment
  )
}
