/*
 * Selects a navigation item together with two further levels of sub-navigation. A root item
 * carries id, title, on and off icons, a selected flag and optional subItems groups. When its type
 * is NavItem, it also carries a link read through NewsLinkFragmentSelections. Each group holds
 * items of nearly the same shape, and the deepest items select no subItems, so the selection stops
 * at three item levels. The numbered lists serve the deeper levels and are declared bottom-up
 * because the object's properties initialize in order.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.NavInterface
import it.mediaset.rtiuikitnews.fragment.selections.NewsLinkFragmentSelections

public object NewsNavItemInterfaceFragmentSelections {
  /**
   * The six icon lists are identical ImageUnion selections, one for each icon field at each level,
   * all going through the shared image fragment.
   */
  private val __iconImg: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconImg1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconImg2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  /**
   * Applies only to items whose __typename is NavItem, so other Item types carry no link.
   */
  private val __onNavItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("link", Link.type).selections(__link).build()
  )

  /**
   * The deepest item level has the same fields as the levels above but no subItems, so nesting
   * ends here.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg2).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg2).build(),
    CompiledField.Builder("selected", GraphQLBoolean.type).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem).build()
  )

  /**
   * A group inside a middle-level item, whose items use the leaf list __items1.
   */
  private val __subItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items1).build()
  )

  /**
   * Link selection for middle-level NavItems, with the same content as __link and __link2.
   */
  private val __link1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  private val __onNavItem1: List<CompiledSelection> = listOf(
    CompiledField.Builder("link", Link.type).selections(__link1).build()
  )

  /**
   * The middle item level, whose subItems lead through __subItems1 to the leaf items.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg1).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg1).build(),
    CompiledField.Builder("selected", GraphQLBoolean.type).build(),
    CompiledField.Builder("subItems", NavInterface.type.notNull().list()).selections(__subItems1).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem1).build()
  )

  /**
   * A group under a root item, where id and title are optional and items is [Item!], a nullable
   * list of non-null entries.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items).build()
  )

  private val __link2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(NewsLinkFragmentSelections.__root).build()
  )

  private val __onNavItem2: List<CompiledSelection> = listOf(
    CompiledField.Builder("link", Link.type).selections(__link2).build()
  )

  /**
   * Traced path: the root item leads to subItems (__subItems), then items (__items), then subItems
   * (__subItems1), then items (__items1). A subItems field on a third-level item is not requested.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg).build(),
    CompiledField.Builder("selected", GraphQLBoolean.type).build(),
    CompiledField.Builder("subItems", NavInterface.type.notNull().list()).selections(__subItems).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem2).build()
  )
}
