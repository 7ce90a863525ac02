/*
 * Holds a news page's metadata as an Apollo GraphQL fragment, grouping breadcrumbs, color schema,
 * a call-to-action link, a header nav, images and nav items. Most nested classes pair a __typename
 * with a shared fragment from the core or news packages.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.ColorSchemaFragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.type.NavLayout
import it.mediaset.rtiuikitcore.type.NavVariant

/**
 * Every field except __typename is nullable, so callers must handle a missing or null list or
 * object rather than assume an empty one.
 */
data class NewsMetadataFragment(
  val __typename: String,
  val breadcrumbs: List<Breadcrumb>?,
  val colorSchema: ColorSchema?,
  val ctaLink: CtaLink?,
  val headerNav: HeaderNav?,
  val images: List<Image>?,
  val navItems: List<NavItem>?,
) : Fragment.Data {
  data class Breadcrumb(
    val __typename: String,
    val newsVisualLinkFragment: NewsVisualLinkFragment,
  )

  data class ColorSchema(
    val __typename: String,
    val colorSchemaFragment: ColorSchemaFragment,
  )

  data class CtaLink(
    val __typename: String,
    val linkFragment: LinkFragment,
  )

  /**
   * Apart from __typename, every field here is nullable, including the show and hide channel-right
   * lists and showForKids.
   */
  data class HeaderNav(
    val __typename: String,
    /**
     * list of channel rights to hide header nav for
     */
    val hideForChannelRights: List<String>?,
    /**
     * header nav id
     */
    val id: String?,
    /**
     * list of header nav items
     */
    val items: List<Item>?,
    /**
     * list of channel rights to show header nav for
     */
    val showForChannelRights: List<String>?,
    /**
     * show header nav to kids
     */
    val showForKids: Boolean?,
    /**
     * header nav title
     */
    val title: String?,
    val subtitle: String?,
    val subsubtitle: String?,
    val attributes: Attributes?,
  )

  /**
   * Unlike the other nested classes, Attributes carries no __typename and wraps no fragment.
   */
  data class Attributes(
    val layout: NavLayout?,
    val variant: NavVariant?,
  )

  data class Image(
    val __typename: String,
    val imageFragment: ImageFragment,
  )

  /**
   * Item serves the header nav's items, while NavItem serves the top-level navItems, although both
   * wrap the same fragment.
   */
  data class Item(
    val __typename: String,
    val newsNavItemInterfaceFragment: NewsNavItemInterfaceFragment,
  )

  data class NavItem(
    val __typename: String,
    val newsNavItemInterfaceFragment: NewsNavItemInterfaceFragment,
  )
}
