/*
 * Describes, as a static tree of Apollo compiled selections, which fields the news area connection
 * fragment requests and how nested objects are shaped. __root selects areaContainers. Each
 * container gives its id and layout attributes and, only when its type is AreaContainer, its
 * areas, whose sections give ids, titles, ctas, images and links plus type-specific parts for
 * PlaceholderSection and Section. Section collections in turn select attributes, a link and a
 * paginated itemsConnection, and several leaves reuse other fragments' __root lists instead of
 * listing fields again. The private lists are declared leaves first because object properties
 * initialize in declaration order, so each list must follow every list it references.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.type.Area
import it.mediaset.rtiuikitcore.type.AreaContainerAttributes
import it.mediaset.rtiuikitcore.type.AreaContainerInterface
import it.mediaset.rtiuikitcore.type.AreaContainerLayout
import it.mediaset.rtiuikitcore.type.Collection
import it.mediaset.rtiuikitcore.type.CollectionAttributes
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.ItemsConnection
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.SectionAttributes
import it.mediaset.rtiuikitcore.type.SectionInterface
import it.mediaset.rtiuikitcore.type.VisualLink

object NewsAreaConnectionFragmentSelections {
  /**
   * Layout is the only field beyond __typename, and AreaContainerLayout.type is left nullable, so
   * a container may report no layout.
   */
  private val __attributes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "layout",
          type = AreaContainerLayout.type
      )
      .build()
  )

  /**
   * Section attributes add no fields of their own; the inline fragment applies the
   * NewsBaseSectionAttributesFragment selections when __typename is SectionAttributes.
   */
  private val __attributes1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "SectionAttributes",
          possibleTypes = listOf("SectionAttributes")
      ).selections(
      NewsBaseSectionAttributesFragmentSelections.__root
      )
      .build()
  )

  /**
   * Each cta takes the shared visual link selections, applied only to objects whose __typename is
   * VisualLink.
   */
  private val __ctas: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "VisualLink",
          possibleTypes = listOf("VisualLink")
      ).selections(
      NewsVisualLinkFragmentSelections.__root
      )
      .build()
  )

  /**
   * ImageUnion is abstract, so possibleTypes names its concrete members: the image fragment
   * applies when __typename is Image or ImagePlaceholder.
   */
  private val __images: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "ImageUnion",
          possibleTypes = listOf("Image", "ImagePlaceholder")
      ).selections(
      ImageFragmentSelections.__root
      )
      .build()
  )

  private val __link: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Link",
          possibleTypes = listOf("Link")
      ).selections(
      NewsLinkFragmentSelections.__root
      )
      .build()
  )

  /**
   * Used inside the section's PlaceholderSection branch; it repeats a condition on that same type
   * to bring in NewsPlaceHolderSectionFragmentSelections.
   */
  private val __onPlaceholderSection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "PlaceholderSection",
          possibleTypes = listOf("PlaceholderSection")
      ).selections(
      NewsPlaceHolderSectionFragmentSelections.__root
      )
      .build()
  )

  private val __attributes2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "CollectionAttributes",
          possibleTypes = listOf("CollectionAttributes")
      ).selections(
      NewsBaseCollectionAttributesFragmentSelections.__root
      )
      .build()
  )

  private val __link1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Link",
          possibleTypes = listOf("Link")
      ).selections(
      NewsLinkFragmentSelections.__root
      )
      .build()
  )

  /**
   * A collection's items take their whole shape from NewsItemsConnectionFragmentSelections, gated
   * on the ItemsConnection type.
   */
  private val __itemsConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "ItemsConnection",
          possibleTypes = listOf("ItemsConnection")
      ).selections(
      NewsItemsConnectionFragmentSelections.__root
      )
      .build()
  )

  /**
   * These are the fields of each collection inside a Section. itemsConnection carries the
   * arguments after and first, each bound to an operation variable of the same name. Any operation
   * that uses this fragment must therefore declare those variables, or pagination has no values to
   * pass.
   */
  private val __collections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      )
      .build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
          name = "attributes",
          type = CollectionAttributes.type
      ).selections(
          __attributes2
      )
      .build(),
      CompiledField.Builder(
          name = "brandReference",
          type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
          name = "link",
          type = Link.type
      ).selections(
          __link1
      )
      .build(),
      CompiledField.Builder(
          name = "itemsConnection",
          type = ItemsConnection.type
      ).arguments(listOf(
      CompiledArgument.Builder(Collection.__itemsConnection_after).value(CompiledVariable("after")).build(),
      CompiledArgument.Builder(Collection.__itemsConnection_first).value(CompiledVariable("first")).build()
      ))
      .selections(
          __itemsConnection
      )
      .build()
  )

  /**
   * Has no __typename of its own because the enclosing section list already selects it.
   * collections is a nullable list of non-null Collection objects, written [Collection!] in
   * GraphQL.
   */
  private val __onSection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "collections",
          type = Collection.type.notNull().list()
      ).selections(
          __collections
      )
      .build()
  )

  /**
   * Fields shared by every section type come first. The two inline fragments add fields only when
   * __typename is PlaceholderSection or Section, so a section of any other type gets just the
   * shared fields.
   */
  private val __sections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      )
      .build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      )
      .build(),
      CompiledField.Builder(
          name = "attributes",
          type = SectionAttributes.type
      ).selections(
          __attributes1
      )
      .build(),
      CompiledField.Builder(
          name = "ctas",
          type = VisualLink.type.notNull().list()
      ).selections(
          __ctas
      )
      .build(),
      CompiledField.Builder(
          name = "images",
          type = ImageUnion.type.notNull().list()
      ).selections(
          __images
      )
      .build(),
      CompiledField.Builder(
          name = "link",
          type = Link.type
      ).selections(
          __link
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "PlaceholderSection",
          possibleTypes = listOf("PlaceholderSection")
      ).selections(
          __onPlaceholderSection
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Section",
          possibleTypes = listOf("Section")
      ).selections(
          __onSection
      )
      .build()
  )

  /**
   * Each area gives its __typename and a sections list whose elements are non-null
   * SectionInterface values.
   */
  private val __areas: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "sections",
          type = SectionInterface.type.notNull().list()
      ).selections(
          __sections
      )
      .build()
  )

  /**
   * Applied only when a container's __typename is AreaContainer, so other container types return
   * no areas.
   */
  private val __onAreaContainer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "areas",
          type = Area.type.notNull().list()
      ).selections(
          __areas
      )
      .build()
  )

  private val __areaContainers: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
      )
      .build(),
      CompiledField.Builder(
          name = "attributes",
          type = AreaContainerAttributes.type
      ).selections(
          __attributes
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "AreaContainer",
          possibleTypes = listOf("AreaContainer")
      ).selections(
          __onAreaContainer
      )
      .build()
  )

  /**
   * This is the entry point of the tree and the only list visible outside this object.
   * areaContainers uses notNull().list(), so the list itself may be null but none of its elements
   * may be.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledField.Builder(
          name = "areaContainers",
          type = AreaContainerInterface.type.notNull().list()
      ).selections(
          __areaContainers
      )
      .build()
  )
}
