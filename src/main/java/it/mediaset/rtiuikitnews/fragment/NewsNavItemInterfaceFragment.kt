/*
 * Holds one navigation item read through Apollo as fragment data, as an immutable tree three item
 * levels deep: the root item has subItems groups whose items have their own subItems groups of
 * leaf items. Each level has its own icon, on-state icon and link wrapper classes. These wrappers
 * have the same shape at every level, each pairing a __typename with a shared image or news link
 * fragment.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment

import it.mediaset.rtiuikitcore.fragment.ImageFragment

data class NewsNavItemInterfaceFragment(
  val __typename: String,
  val id: String,
  val title: String?,
  val iconImg: IconImg?,
  val iconOnImg: IconOnImg?,
  val selected: Boolean?,
  val subItems: List<SubItem>?,
  val onNavItem: OnNavItem2?
) : Fragment.Data {
  data class IconImg(
      val __typename: String,
      val imageFragment: ImageFragment
  )

  data class IconOnImg(
      val __typename: String,
      val imageFragment: ImageFragment
  )

  /**
   * Groups child items under an optional title. Its id is nullable, while every item's id is not.
   */
  data class SubItem(
      val __typename: String,
      val id: String?,
      val title: String?,
      val items: List<Item>?
  )

  data class Item(
      val __typename: String,
      val id: String,
      val title: String?,
      val iconImg: IconImg1?,
      val iconOnImg: IconOnImg1?,
      val selected: Boolean?,
      val subItems: List<SubItem1>?,
      val onNavItem: OnNavItem1?
  )

  data class IconImg1(
      val __typename: String,
      val imageFragment: ImageFragment
  )

  data class IconOnImg1(
      val __typename: String,
      val imageFragment: ImageFragment
  )

  data class SubItem1(
      val __typename: String,
      val id: String?,
      val title: String?,
      val items: List<Item1>?
  )

  /**
   * The deepest level has no subItems field, so the tree cannot nest past this class.
   */
  data class Item1(
      val __typename: String,
      val id: String,
      val title: String?,
      val iconImg: IconImg2?,
      val iconOnImg: IconOnImg2?,
      val selected: Boolean?,
      val onNavItem: OnNavItem?
  )

  data class IconImg2(
      val __typename: String,
      val imageFragment: ImageFragment
  )

  data class IconOnImg2(
      val __typename: String,
      val imageFragment: ImageFragment
  )

  /**
   * Item1 links through OnNavItem, Item through OnNavItem1 and the root through OnNavItem2. Each
   * wraps a nullable link.
   */
  data class OnNavItem(
      val link: Link?
  )

  data class Link(
      val __typename: String,
      val newsLinkFragment: NewsLinkFragment
  )

  data class OnNavItem1(
      val link: Link1?
  )

  data class Link1(
      val __typename: String,
      val newsLinkFragment: NewsLinkFragment
  )

  data class OnNavItem2(
      val link: Link2?
  )

  data class Link2(
      val __typename: String,
      val newsLinkFragment: NewsLinkFragment
  )
}
