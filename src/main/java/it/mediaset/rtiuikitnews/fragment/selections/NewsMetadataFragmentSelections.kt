/*
 * Selects page metadata for news pages: breadcrumbs, color schema, call-to-action link, header
 * navigation, images and navigation items. Most nested objects are fetched through a small list
 * that reads __typename and then spreads a shared fragment. headerNav is the exception: it lists
 * its fields inline and nests the nav item fragment and an attributes block. __root is the only
 * public list, and the latest-news page query embeds it.
 */
package it.mediaset.rtiuikitnews.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import it.mediaset.rtiuikitcore.fragment.selections.ColorSchemaFragmentSelections
import it.mediaset.rtiuikitcore.fragment.selections.ImageFragmentSelections
import it.mediaset.rtiuikitcore.fragment.selections.LinkFragmentSelections
import it.mediaset.rtiuikitcore.type.ColorSchema
import it.mediaset.rtiuikitcore.type.GraphQLBoolean
import it.mediaset.rtiuikitcore.type.GraphQLID
import it.mediaset.rtiuikitcore.type.GraphQLString
import it.mediaset.rtiuikitcore.type.ImageUnion
import it.mediaset.rtiuikitcore.type.Link
import it.mediaset.rtiuikitcore.type.Nav
import it.mediaset.rtiuikitcore.type.NavAttributes
import it.mediaset.rtiuikitcore.type.NavItemInterface
import it.mediaset.rtiuikitcore.type.NavLayout
import it.mediaset.rtiuikitcore.type.NavVariant
import it.mediaset.rtiuikitcore.type.VisualLink
import it.mediaset.rtiuikitnews.fragment.selections.NewsNavItemInterfaceFragmentSelections
import it.mediaset.rtiuikitnews.fragment.selections.NewsVisualLinkFragmentSelections

public object NewsMetadataFragmentSelections {
  /**
   * Each breadcrumb is a VisualLink read through the NewsVisualLink fragment. Typed [VisualLink!],
   * the list may be missing but never holds null entries.
   */
  private val __breadcrumbs: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VisualLink", listOf("VisualLink")).selections(NewsVisualLinkFragmentSelections.__root).build()
  )

  private val __colorSchema: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ColorSchema", listOf("ColorSchema")).selections(ColorSchemaFragmentSelections.__root).build()
  )

  private val __ctaLink: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Link", listOf("Link")).selections(LinkFragmentSelections.__root).build()
  )

  /**
   * Same content as __navItems, so headerNav.items and the top-level navItems both resolve entries
   * through NewsNavItemInterfaceFragmentSelections and come back in the same shape.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NavItemInterface", listOf("NavItemInterface")).selections(NewsNavItemInterfaceFragmentSelections.__root).build()
  )

  /**
   * Holds only the layout and variant enums, with no fragment inside, so this list carries no
   * __typename.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder("layout", NavLayout.type).build(),
    CompiledField.Builder("variant", NavVariant.type).build()
  )

  /**
   * hideForChannelRights and showForChannelRights are nullable lists of non-null strings. Apart
   * from __typename every field is optional, so a Nav may arrive with little else filled in.
   */
  private val __headerNav: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("hideForChannelRights", GraphQLString.type.notNull().list()).build(),
    CompiledField.Builder("id", GraphQLID.type).build(),
    CompiledField.Builder("items", NavItemInterface.type.notNull().list()).selections(__items).build(),
    CompiledField.Builder("showForChannelRights", GraphQLString.type.notNull().list()).build(),
    CompiledField.Builder("showForKids", GraphQLBoolean.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("subtitle", GraphQLString.type).build(),
    CompiledField.Builder("subsubtitle", GraphQLString.type).build(),
    CompiledField.Builder("attributes", NavAttributes.type).selections(__attributes).build()
  )

  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ImageUnion", listOf("Image", "ImagePlaceholder")).selections(ImageFragmentSelections.__root).build()
  )

  private val __navItems: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NavItemInterface", listOf("NavItemInterface")).selections(NewsNavItemInterfaceFragmentSelections.__root).build()
  )

  /**
   * Every field except __typename is nullable, so a metadata object may resolve to its type name
   * alone.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("breadcrumbs", VisualLink.type.notNull().list()).selections(__breadcrumbs).build(),
    CompiledField.Builder("colorSchema", ColorSchema.type).selections(__colorSchema).build(),
    CompiledField.Builder("ctaLink", Link.type).selections(__ctaLink).build(),
    CompiledField.Builder("headerNav", Nav.type).selections(__headerNav).build(),
    CompiledField.Builder("images", ImageUnion.type.notNull().list()).selections(__images).build(),
    CompiledField.Builder("navItems", NavItemInterface.type.notNull().list()).selections(__navItems).build()
  )
}
