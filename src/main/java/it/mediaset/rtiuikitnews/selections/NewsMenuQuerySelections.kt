/*
 * Describes the response shape of a navigation-menu query fetched by the id variable. getNav
 * returns two logo images and a list of top-level entries. A Nav entry holds first-level items,
 * whose subItems are a PlaceholderNav or a Nav holding second-level items. Their subItems are only
 * Nav, holding third-level items, and third-level items select no subItems, so deeper children are
 * never fetched. Every level repeats the item shape in its own numbered lists, and the object's
 * top-to-bottom initializers need each list declared before the list that embeds it.
 */
package it.mediaset.rtiuikitnews.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Item
import it.mediaset.rtiuikitcore.type.KeyValueParam
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.Nav
import it.mediaset.rtiuikitcore.type.NavAttributes
import it.mediaset.rtiuikitcore.type.NavInterface
import it.mediaset.rtiuikitcore.type.NavItemFlag
import it.mediaset.rtiuikitcore.type.NavItemLayout
import it.mediaset.rtiuikitcore.type.NavLayout
import it.mediaset.rtiuikitcore.type.Query
import it.mediaset.rtiuikitcore.type.ReferenceType

public object NewsMenuQuerySelections {
  /**
   * Logo images are a union of Image and ImagePlaceholder. Both concrete types read
   * ImageFragmentSelections, and __typename tells the parser which one arrived.
   */
  private val __logoImg: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Same union handling for logoOnImg, kept as a separate list so that field has its own selection
   * set.
   */
  private val __logoOnImg: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Entry-level attributes carry only a NavLayout; the item-level attributes lists below add
   * flags.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder("layout", NavLayout.type).build()
  )

  /**
   * Attributes for first-level items. Flags is a nullable list whose entries are also nullable,
   * since neither the list nor NavItemFlag is marked notNull.
   */
  private val __attributes1: List<CompiledSelection> = listOf(
    CompiledField.Builder("flags", NavItemFlag.type.list()).build(),
    CompiledField.Builder("layout", NavItemLayout.type).build()
  )

  /**
   * Key-value pairs for the resolver of a PlaceholderNav found in first-level subItems. All three
   * fields are required, so a pair without a value does not match.
   */
  private val __resolverParams: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * Attributes for second-level items under a PlaceholderNav, the same shape as every other
   * item-level attributes list.
   */
  private val __attributes2: List<CompiledSelection> = listOf(
    CompiledField.Builder("flags", NavItemFlag.type.list()).build(),
    CompiledField.Builder("layout", NavItemLayout.type).build()
  )

  private val __attributes3: List<CompiledSelection> = listOf(
    CompiledField.Builder("flags", NavItemFlag.type.list()).build(),
    CompiledField.Builder("layout", NavItemLayout.type).build()
  )

  /**
   * Resolver pairs for third-level PlaceholderNavItem entries under a PlaceholderNav.
   */
  private val __resolverParams1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * For a third-level PlaceholderNavItem under a PlaceholderNav, resolverType is required and
   * resolverParams is a nullable list of non-null pairs.
   */
  private val __onPlaceholderNavItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams1).build()
  )

  /**
   * The iconImg and iconOnImg fields each get their own copy of the image union selection, so
   * editing one list leaves the other as it is.
   */
  private val __iconImg: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * On the PlaceholderNav branch every link field is a required String, so a link here that lacks
   * target or behavior does not match. The links on the Nav branch type these fields as enums and
   * make everything but value and type optional.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("target", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("referenceId", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("referenceType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("behavior", GraphQLString.type.notNull()).build()
  )

  /**
   * NavItem content for third-level items under a PlaceholderNav. Title and both icons may be
   * null, and link is read through the string-typed shape above.
   */
  private val __onNavItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg).build(),
    CompiledField.Builder("link", Link.type).selections(__link).build()
  )

  /**
   * Third-level items under a PlaceholderNav. They select no subItems, so any children such an
   * item has are never fetched. hideForLogged and hideForNotLogged are required booleans on every
   * item at every level.
   */
  private val __items3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("hideForLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("hideForNotLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes3).build(),
    CompiledFragment.Builder("PlaceholderNavItem", listOf("PlaceholderNavItem")).selections(__onPlaceholderNavItem).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem).build()
  )

  /**
   * A Nav found in a second-level item's subItems under a PlaceholderNav. Its id and title are
   * optional, and items holds the third level.
   */
  private val __onNav1: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items3).build()
  )

  /**
   * At this depth subItems reads only the Nav fragment, so a PlaceholderNav here yields just its
   * __typename and no items.
   */
  private val __subItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Nav", listOf("Nav")).selections(__onNav1).build()
  )

  /**
   * Resolver pairs for second-level PlaceholderNavItem entries under a PlaceholderNav.
   */
  private val __resolverParams2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  private val __onPlaceholderNavItem1: List<CompiledSelection> = listOf(
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams2).build()
  )

  private val __iconImg1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Second-level link under a PlaceholderNav, with the same all-required string fields as __link.
   */
  private val __link1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("target", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("referenceId", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("referenceType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("behavior", GraphQLString.type.notNull()).build()
  )

  /**
   * NavItem content for second-level items under a PlaceholderNav, again with string-typed link
   * fields from __link1.
   */
  private val __onNavItem1: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg1).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg1).build(),
    CompiledField.Builder("link", Link.type).selections(__link1).build()
  )

  /**
   * Second-level item under a PlaceholderNav. Fields common to every item come first. The
   * PlaceholderNavItem and NavItem fragments then add type-specific fields only when __typename
   * matches; an item of another type keeps only the common fields.
   */
  private val __items2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("hideForLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("hideForNotLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes2).build(),
    CompiledField.Builder("subItems", NavInterface.type.notNull().list()).selections(__subItems1).build(),
    CompiledFragment.Builder("PlaceholderNavItem", listOf("PlaceholderNavItem")).selections(__onPlaceholderNavItem1).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem1).build()
  )

  /**
   * A PlaceholderNav adds title, its resolver data and its items to the subItems entry. Unlike
   * Nav, it selects no id.
   */
  private val __onPlaceholderNav: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items2).build()
  )

  /**
   * Attributes for second-level items on the Nav branch; __attributes5 serves the third level
   * there.
   */
  private val __attributes4: List<CompiledSelection> = listOf(
    CompiledField.Builder("flags", NavItemFlag.type.list()).build(),
    CompiledField.Builder("layout", NavItemLayout.type).build()
  )

  private val __attributes5: List<CompiledSelection> = listOf(
    CompiledField.Builder("flags", NavItemFlag.type.list()).build(),
    CompiledField.Builder("layout", NavItemLayout.type).build()
  )

  private val __resolverParams3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * Resolver data for third-level PlaceholderNavItem entries on the Nav branch.
   */
  private val __onPlaceholderNavItem2: List<CompiledSelection> = listOf(
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams3).build()
  )

  private val __iconImg2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * Link shape used along the Nav branch. Type is a required LinkType, while target, referenceId,
   * referenceType and behavior may be null.
   */
  private val __link2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", LinkType.type.notNull()).build(),
    CompiledField.Builder("target", LinkTarget.type).build(),
    CompiledField.Builder("referenceId", GraphQLString.type).build(),
    CompiledField.Builder("referenceType", ReferenceType.type).build(),
    CompiledField.Builder("behavior", GraphQLString.type).build()
  )

  /**
   * Third-level NavItem content on the Nav branch, reading links through the enum-typed __link2.
   */
  private val __onNavItem2: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg2).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg2).build(),
    CompiledField.Builder("link", Link.type).selections(__link2).build()
  )

  /**
   * Third-level items on the Nav branch, with no subItems selected, which ends the tree on this
   * side as well.
   */
  private val __items5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("hideForLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("hideForNotLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes5).build(),
    CompiledFragment.Builder("PlaceholderNavItem", listOf("PlaceholderNavItem")).selections(__onPlaceholderNavItem2).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem2).build()
  )

  /**
   * A Nav inside a second-level item's subItems on the Nav branch, holding the third-level items.
   */
  private val __onNav3: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items5).build()
  )

  /**
   * As on the PlaceholderNav branch, only Nav subItems are read at this depth.
   */
  private val __subItems2: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Nav", listOf("Nav")).selections(__onNav3).build()
  )

  private val __resolverParams4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * Resolver data for second-level PlaceholderNavItem entries on the Nav branch.
   */
  private val __onPlaceholderNavItem3: List<CompiledSelection> = listOf(
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams4).build()
  )

  private val __iconImg3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __link3: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", LinkType.type.notNull()).build(),
    CompiledField.Builder("target", LinkTarget.type).build(),
    CompiledField.Builder("referenceId", GraphQLString.type).build(),
    CompiledField.Builder("referenceType", ReferenceType.type).build(),
    CompiledField.Builder("behavior", GraphQLString.type).build()
  )

  /**
   * Second-level NavItem content on the Nav branch, with enum-typed links from __link3.
   */
  private val __onNavItem3: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg3).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg3).build(),
    CompiledField.Builder("link", Link.type).selections(__link3).build()
  )

  /**
   * Second-level item inside a Nav subItem. Its subItems lead through __subItems2 to the third
   * level.
   */
  private val __items4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("hideForLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("hideForNotLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes4).build(),
    CompiledField.Builder("subItems", NavInterface.type.notNull().list()).selections(__subItems2).build(),
    CompiledFragment.Builder("PlaceholderNavItem", listOf("PlaceholderNavItem")).selections(__onPlaceholderNavItem3).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem3).build()
  )

  /**
   * The Nav entry of a first-level item's subItems. It selects id and title and reads its items
   * through __items4.
   */
  private val __onNav2: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items4).build()
  )

  /**
   * First-level subItems may be either a PlaceholderNav or a Nav, each with its own fragment.
   * __typename decides which one is read, and any other NavInterface type yields __typename alone.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PlaceholderNav", listOf("PlaceholderNav")).selections(__onPlaceholderNav).build(),
    CompiledFragment.Builder("Nav", listOf("Nav")).selections(__onNav2).build()
  )

  /**
   * Resolver pairs for first-level PlaceholderNavItem entries. Each level has its own copy, so
   * editing one leaves the others unchanged.
   */
  private val __resolverParams5: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  private val __onPlaceholderNavItem4: List<CompiledSelection> = listOf(
    CompiledField.Builder("resolverType", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("resolverParams", KeyValueParam.type.notNull().list()).selections(__resolverParams5).build()
  )

  private val __iconImg4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __iconOnImg4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  /**
   * First-level link, with the same field types as __link2 and __link3.
   */
  private val __link4: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("type", LinkType.type.notNull()).build(),
    CompiledField.Builder("target", LinkTarget.type).build(),
    CompiledField.Builder("referenceId", GraphQLString.type).build(),
    CompiledField.Builder("referenceType", ReferenceType.type).build(),
    CompiledField.Builder("behavior", GraphQLString.type).build()
  )

  /**
   * First-level NavItem content, also with enum-typed links. Only items reached through a
   * PlaceholderNav use the string-typed link shape.
   */
  private val __onNavItem4: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("iconImg", ImageUnion.type).selections(__iconImg4).build(),
    CompiledField.Builder("iconOnImg", ImageUnion.type).selections(__iconOnImg4).build(),
    CompiledField.Builder("link", Link.type).selections(__link4).build()
  )

  /**
   * First-level item inside a top-level Nav. For example, a menu entry whose subItems include a
   * Nav, whose items in turn have Nav subItems, is read through __items1, then __items4, then
   * __items5.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("hideForLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("hideForNotLogged", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes1).build(),
    CompiledField.Builder("subItems", NavInterface.type.notNull().list()).selections(__subItems).build(),
    CompiledFragment.Builder("PlaceholderNavItem", listOf("PlaceholderNavItem")).selections(__onPlaceholderNavItem4).build(),
    CompiledFragment.Builder("NavItem", listOf("NavItem")).selections(__onNavItem4).build()
  )

  /**
   * The Nav fragment adds only items, because id, title and attributes are already selected for
   * every top-level entry.
   */
  private val __onNav: List<CompiledSelection> = listOf(
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items1).build()
  )

  /**
   * Top-level entries. Here id and title are nullable, unlike the required item ids below. An
   * entry that is not a Nav keeps only these common fields and gets no children.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes).build(),
    CompiledFragment.Builder("Nav", listOf("Nav")).selections(__onNav).build()
  )

  /**
   * getNav carries the two logos and the top-level entries. Items is a nullable list of non-null
   * Item values.
   */
  private val __getNav: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("logoImg", ImageUnion.type).selections(__logoImg).build(),
    CompiledField.Builder("logoOnImg", ImageUnion.type).selections(__logoOnImg).build(),
    CompiledField.Builder("items", Item.type.notNull().list()).selections(__items).build()
  )

  /**
   * The id argument of getNav is filled from the operation's id variable, and Nav.type carries no
   * notNull, so getNav itself may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getNav", Nav.type).arguments(listOf(CompiledArgument.Builder(Query.__getNav_id).value(CompiledVariable("id")).build())).selections(__getNav).build()
  )
}
