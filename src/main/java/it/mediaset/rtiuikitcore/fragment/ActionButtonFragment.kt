/*
 * Holds the parsed data of a GraphQL action-button fragment as immutable nested data classes. The
 * top level has an open icon, a close icon and a list of items. Each item has an optional title,
 * subtitle and two optional icons, plus a required link. A link may name a reference by id and
 * type, and may carry an action that wraps an ActionFragment. Each icon class wraps an
 * ImageFragment with its own __typename, so the four icon types share a shape but stay distinct.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.type.ReferenceType

/**
 * Implements Fragment.Data, the Apollo fragment-data interface. Both icons are non-null, while
 * items may be an empty list.
 */
data class ActionButtonFragment(
  public val __typename: String,
  public val iconImg: IconImg,
  public val iconCloseImg: IconCloseImg,
  public val items: kotlin.collections.List<Item>,
) : Fragment.Data {
  /**
   * Appends fields in declaration order, separated by ", ". Nested values render through their own
   * toString, so the whole tree prints as one string.
   */
  override fun toString(): String = buildString {
    append("ActionButtonFragment(")
    append("__typename=$__typename, ")
    append("iconImg=$iconImg, ")
    append("iconCloseImg=$iconCloseImg, ")
    append("items=$items")
    append(')')
  }

  public data class IconImg(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("IconImg(")
      append("__typename=$__typename, ")
      append("imageFragment=$imageFragment")
      append(')')
    }
  }

  public data class IconCloseImg(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("IconCloseImg(")
      append("__typename=$__typename, ")
      append("imageFragment=$imageFragment")
      append(')')
    }
  }

  /**
   * Only link is required. Title, subtitle and both icons can be null, so display code must cope
   * with missing text or images.
   */
  public data class Item(
    public val __typename: String,
    public val title: String?,
    public val subtitle: String?,
    public val iconImg: IconImg1?,
    public val iconOnImg: IconOnImg?,
    public val link: Link,
  ) {
    override fun toString(): String = buildString {
      append("Item(")
      append("__typename=$__typename, ")
      append("title=$title, ")
      append("subtitle=$subtitle, ")
      append("iconImg=$iconImg, ")
      append("iconOnImg=$iconOnImg, ")
      append("link=$link")
      append(')')
    }
  }

  public data class IconImg1(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("IconImg1(")
      append("__typename=$__typename, ")
      append("imageFragment=$imageFragment")
      append(')')
    }
  }

  public data class IconOnImg(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  ) {
    override fun toString(): String = buildString {
      append("IconOnImg(")
      append("__typename=$__typename, ")
      append("imageFragment=$imageFragment")
      append(')')
    }
  }

  /**
   * Every field except __typename can be null, so a link may carry neither a reference nor an
   * action.
   */
  public data class Link(
    public val __typename: String,
    public val referenceId: String?,
    public val referenceType: ReferenceType?,
    public val action: Action?,
  ) {
    override fun toString(): String = buildString {
      append("Link(")
      append("__typename=$__typename, ")
      append("referenceId=$referenceId, ")
      append("referenceType=$referenceType, ")
      append("action=$action")
      append(')')
    }
  }

  public data class Action(
    public val __typename: String,
    public val actionFragment: ActionFragment,
  ) {
    override fun toString(): String = buildString {
      append("Action(")
      append("__typename=$__typename, ")
      append("actionFragment=$actionFragment")
      append(')')
    }
  }
}
